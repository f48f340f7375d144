/*
 * Lets the user enter an invite code and submit it, or shows the inviter already on record as
 * read-only. A submit tap launches a save through the view model into userDaySign and passes
 * fromTask along. When handleAsync receives key 50, it shows a toast, returns RESULT_OK to the
 * caller and closes.
 */
package com.open.pxt.page.setting

import app.component.ViewIds
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.lifecycle.state.ResultLiveData
import app.state.AppState
import app.vm.coroutines.AppVmSaveInviteCode
import app.vm.coroutines.SaveInviteCodeCall
import app.viewmodel.launch
import app.ext.onSingleClick
import app.ext.toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.open.pxt.R
import com.open.pxt.vm.AppVm
import kotlinx.coroutines.delay

@Route(path = "/app/invite/code")
class InviteCodeActivity : Hilt_InviteCodeActivity<AppVm>(R.layout.activity_invite_code_add) {
    /**
     * Set through ARouter autowiring from the caller's extras; stays false when the caller gives
     * none.
     */
    @JvmField
    @Autowired
    var fromTask: Boolean = false
    /**
     * The base class observes these two sources of the view model.
     */
    private val sourcesLazy = lazy {
        mutableListOf(
            viewModel.userDaySign,
            viewModel.userInfo
        )
    }
    override fun getLiveDataList(): List<ResultLiveData<*>> = sourcesLazy.value

    override fun onPrepare(savedInstanceState: Bundle?) {
        // The light status bar flag exists only from API 23, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.apply {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        val submitButton = findViewById<MaterialButton>(ViewIds.btSubmit)
        // The code is read from the field at tap time; a null text is sent as an empty string.
        submitButton.onSingleClick(action = {

            viewModel.apply {
                launch(
                    userDaySign,
                    AppVmSaveInviteCode(
                        this,
                        findViewById<EditText>(ViewIds.etInviteCode).text?.toString() ?: "",
                    ),
                    SaveInviteCodeCall(this, fromTask)
                )
            }
        })

    }

    override fun onPageReady() {
        // A non-empty inviter locks the field, hides submit, shows the tip and fills in the
        // existing code. With no user info or no inviter, the form stays editable.
        if (AppState.userInfoLiveData.value?.inviter.isNullOrEmpty().not()) {
            findViewById<EditText>(ViewIds.etInviteCode).isEnabled = false
            findViewById<MaterialButton>(ViewIds.btSubmit).visibility = View.GONE
            findViewById<TextView>(ViewIds.tvTip).visibility = View.VISIBLE
            findViewById<EditText>(ViewIds.etInviteCode).setText(AppState.userInfoLiveData.value?.inviter)

        }
    }

    override suspend fun handleAsync(what: Int, value: Any?) {
        when (what) {
            // invite code saved
            50 -> {
                toast("填写邀请码成功")
                // The result is set before the pause, so it is already in place whenever finish
                // runs.
                setResult(Activity.RESULT_OK)
                delay(500)
                finish()

            }
        }
    }
}
