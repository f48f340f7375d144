/*
 * A full-width dialog the user cannot dismiss with back or an outside touch. Its buttons are wired
 * to ConfirmResultDialogAction with indices 0 and 1. A value set in resultLiveData reaches the
 * callback through an observer bound to the activity's lifecycle.
 */
package app.ui.support

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.MutableLiveData
import app.ext.setOnClick
import com.open.pxt.R
import unnamed.ConfirmResultDialogAction

/** Privacy notice: agreeing posts false, refusing posts true; [callback] gets the answer while [activity] is started. */
class BooleanResultDialog(activity: ComponentActivity, callback: (Boolean) -> Unit) : AppCompatDialog(activity) {
    @JvmField
    val resultLiveData = MutableLiveData<Boolean>()

    init {
        setContentView(R.layout.dialog_boolean_result)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(false)
        findViewById<View>(R.id.btConfirm)!!.setOnClick(action = ConfirmResultDialogAction(0, this))
        findViewById<View>(R.id.btCancel)!!.setOnClick(action = ConfirmResultDialogAction(1, this))
        // A LiveData observer gets values only while the activity is at least started, and it is
        // removed when the activity is destroyed.
        resultLiveData.observe(activity) { callback(it) }
    }
}
