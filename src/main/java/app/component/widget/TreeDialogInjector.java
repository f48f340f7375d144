package app.component.widget;

import com.open.pxt.widget.TreeDialog;

/**
 * Injection entry point for the tree dialog.
 */
public interface TreeDialogInjector {
    /**
     * Dependencies go into the dialog passed in. Each dialog type has its own method.
     */
    void injectTreeDialog(TreeDialog dialog);
}
