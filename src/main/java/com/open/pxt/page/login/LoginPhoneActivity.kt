/*
 * Runs phone-number login: the user requests an SMS code, which starts a countdown and calls
 * viewModel.sendMsgCode, then submits the phone number and code through viewModel.phoneLogin. Only
 * the code button checks the phone format; the login button checks only that both fields are
 * non-empty. The result comes through the same viewModel.login list that the main login screen
 * uses. handleAsync then clears the activity stack and opens the main route.
 */
package com.open.pxt.page.login

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.open.pxt.R
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.vm.AppVm
import app.lifecycle.state.ActivityStack
import app.lifecycle.state.ResultLiveData
import app.ui.login.VerifyCodeTimer
import app.ext.navigate
import app.ext.onClick
import app.ext.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import java.util.regex.Pattern

@AndroidEntryPoint
@Route(path = "/app/login/phone")
class LoginPhoneActivity : Hilt_LoginPhoneActivity<AppVm>(R.layout.activity_login_phone) {

    companion object {
        const val defaultCode = 0
    }

    private val entities: List<ResultLiveData<LoginEntity>> by lazy { listOf(viewModel.login) }

    override fun getLiveDataList(): List<ResultLiveData<LoginEntity>>
        = entities

    /**
     * The timer is created lazily with this activity, 60000 and 1000. It is started on a valid
     * code request and cancelled in onDestroy.
     */
    private val countDownTimer by lazy { VerifyCodeTimer(this, 60000, 1000) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M). Or-ing it in keeps the
        // flags that are already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.apply {
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        findViewById<EditText>(R.id.etPhoneNumber).requestFocus()


        findViewById<MaterialButton>(R.id.btPhoneLogin).onClick {
            val phoneNumber = findViewById<EditText>(R.id.etPhoneNumber).text.toString()
            // The phone number is checked before the code, so when both fields are empty the user
            // sees bind_phone_tip1, the same tip shown for a bad number on the code button.
            if (phoneNumber.isNotEmpty()) {
                if (findViewById<EditText>(R.id.etVerifyCode).text.toString().isNotEmpty()) {
                    // phoneLogin takes the verify code first and the phone number second.
                    viewModel.phoneLogin(
                        findViewById<EditText>(R.id.etVerifyCode).text.toString(),
                        findViewById<EditText>(R.id.etPhoneNumber).text.toString()
                    )
                } else {
                    toast(getString(R.string.bind_phone_tip))
                }
            } else {
                toast(getString(R.string.bind_phone_tip1))
            }
        }

        findViewById<MaterialButton>(R.id.btVerifyCode).onClick {
            val phoneNumber = findViewById<EditText>(R.id.etPhoneNumber).text.toString()
            //11 位手机号格式校验
            if (phoneNumber.isNotEmpty() && phoneNumber.length == 11
                && Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}$").matcher(phoneNumber).matches()
            ) {
                // The button is disabled and the countdown started before the request is sent,
                // whatever the outcome of that request.
                with(findViewById<MaterialButton>(R.id.btVerifyCode)) {
                    isEnabled = false
                    requestFocus()
                    countDownTimer.start()
                }
                viewModel.sendMsgCode(findViewById<EditText>(R.id.etPhoneNumber).text.toString())
            } else {
                toast(getString(R.string.bind_phone_tip1))
                // On failure, focus returns to the phone field so the user can correct the number.
                findViewById<EditText>(R.id.etPhoneNumber).requestFocus()
            }
        }

        findViewById<TextView>(R.id.tvAgreement).onClick {
            navigate("/app/settings/agreement")
        }

        findViewById<TextView>(R.id.tvPolicy).onClick {
            navigate("/app/settings/policy")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * Unlike LoginActivity, there is no progress bar to hide here. It shows a toast, waits 200 ms,
     * clears the stack toward /app/main and then finishes.
     */
    override suspend fun handleAsync(code: Int, data: Any?) {
        toast("登录成功")

        delay(200)

        ActivityStack.finishAll{
            navigate("/app/main")
        }
        finish()
    }
}
