package app.component.widget;

import com.open.pxt.widget.TipDialog;

/**
 * Injection entry point for the tip dialog.
 */
public interface TipDialogInjector {
    /**
     * Dependencies go into the dialog passed in. Each dialog type has its own method.
     */
    void injectTipDialog(TipDialog dialog);
}
