/*
 * A dialog built from dialog_confirm. Its cancel and confirm buttons go to DismissDialogAction
 * with indices 0 and 1, and the callback is kept as a public field that may be null.
 */
package app.ui.support

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.ext.setOnClick
import com.open.pxt.R
import unnamed.DismissDialogAction

/** Asks the user to log in; confirming runs [callback]. */
class ConfirmDialog(context: Context, @JvmField val callback: (() -> Unit)?) : AppCompatDialog(context) {
    init {
        setContentView(R.layout.dialog_confirm)
        findViewById<View>(R.id.btCancel)!!.setOnClick(action = DismissDialogAction(0, this))
        findViewById<View>(R.id.btConfirm)!!.setOnClick(action = DismissDialogAction(1, this))
    }
}
