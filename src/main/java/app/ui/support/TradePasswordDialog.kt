/*
 * A dialog built from dialog_trade_password. Its buttons go to TradePasswordDialogAction with
 * indices 0 and 1, which can reach the typed text through password and the onSubmit callback.
 */
package app.ui.support

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import app.ext.setOnClick
import com.open.pxt.R
import unnamed.TradePasswordDialogAction

/** Asks for the trade password; confirming with one entered runs [onSubmit]. */
class TradePasswordDialog(context: Context, @JvmField val onSubmit: () -> Unit) : AppCompatDialog(context) {
    /**
     * The text is read from etPassword again on each access, so it always reflects what is typed
     * now. The !! throws if the layout lacks that view.
     */
    val password: String
        get() = findViewById<EditText>(R.id.etPassword)!!.text.toString()

    init {
        setContentView(R.layout.dialog_trade_password)
        findViewById<View>(R.id.btCancel)!!.setOnClick(action = TradePasswordDialogAction(0, this))
        findViewById<View>(R.id.btConfirm)!!.setOnClick(action = TradePasswordDialogAction(1, this))
    }
}
