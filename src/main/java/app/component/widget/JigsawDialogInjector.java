package app.component.widget;

import com.open.pxt.widget.JigsawDialog;

/**
 * Injection entry point for the jigsaw dialog.
 */
public interface JigsawDialogInjector {
    /**
     * Dependencies go into the dialog passed in. Each dialog type has its own method.
     */
    void injectJigsawDialog(JigsawDialog dialog);
}
