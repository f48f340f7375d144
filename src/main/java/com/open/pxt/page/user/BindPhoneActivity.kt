/*
 * Runs the phone-binding screen: one button validates the phone number, starts a local countdown
 * and asks UserVm to text a code, and the other sends phone and code to UserVm's bind request.
 * Both read their inputs from the EditTexts on each click rather than keeping copies in fields.
 * The bind result comes back through the ResultLiveData list the base class watches, and
 * handleAsync reacts to id 29 by reporting success to the caller and closing.
 */
package com.open.pxt.page.user

import app.component.ViewIds
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import app.ext.setDebouncedClick
import app.ext.showToast
import com.google.android.material.button.MaterialButton
import com.open.pxt.R
import app.lifecycle.state.ResultLiveData
import app.page.user.VerifyCodeCountDownTimer
import com.open.pxt.vm.UserVm
import kotlinx.coroutines.delay
import java.util.regex.Pattern

@Route(path = "/app/bindPhone")
class BindPhoneActivity : Hilt_BindPhoneActivity<UserVm>(R.layout.activity_bind_phone) {
    /**
     * Result states watched for this screen; bindPhoneState is the bind request, whose success id 29
     * is handled in showSuccess.
     */
    private val verifySources: List<ResultLiveData<String>> by lazy {
        listOf(
            viewModel.bindPhoneState,
            viewModel.sendMsgCodeState
        )
    }

    override fun getLiveDataList(): List<ResultLiveData<String>> = verifySources

    override fun onPrepare(savedInstanceState: Bundle?) {
        //状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.run {
                // OR-ing keeps the decor view's existing flags and only adds the light-status-bar
                // flag, so nothing set earlier is cleared.
                systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        findViewById<EditText>(ViewIds.etPhoneNumber).requestFocus()


        findViewById<MaterialButton>(ViewIds.btSubmit).setDebouncedClick {
            val phone = findViewById<EditText>(ViewIds.etPhoneNumber).text.toString()
            val code = findViewById<EditText>(ViewIds.etVerifyCode).text.toString()
            // Only emptiness is checked before binding; the phone format is checked only when
            // requesting a code.
            val valid = phone.isNotEmpty() && code.isNotEmpty()

            if (valid) {
                viewModel.bindPhone(
                    code = findViewById<EditText>(ViewIds.etVerifyCode).text.toString(),
                    phone = findViewById<EditText>(ViewIds.etPhoneNumber).text.toString()
                )
            } else {
                showToast(getString(R.string.bind_phone_tip))
            }
        }

        findViewById<MaterialButton>(ViewIds.btVerifyCode).setDebouncedClick {
            val text = findViewById<EditText>(ViewIds.etPhoneNumber).text.toString()
            //首先判断文本非空，再通过输入长度再判断是否符合手机号要求
            val valid = text.isNotEmpty() && text.length.let { length ->
                length == 11 && (Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}\$")
                    .matcher(text).matches())
            }

            if (valid) {
                // This class never sets the button back to enabled.
                findViewById<MaterialButton>(ViewIds.btVerifyCode).isEnabled = false
                findViewById<EditText>(ViewIds.etVerifyCode).requestFocus()
                // The countdown starts before the send request and does not depend on its result.
                countDownTimer.start()
                viewModel.sendMsgCode(findViewById<EditText>(ViewIds.etPhoneNumber).text.toString())
            } else {
                showToast(getString(R.string.bind_phone_tip1))
                findViewById<EditText>(ViewIds.etPhoneNumber).requestFocus()
            }
        }
    }

    /**
     * Lazy, so it is first built on the first valid code request, or in onDestroy if none was
     * made.
     */
    private val countDownTimer by lazy {
        VerifyCodeCountDownTimer(this, 60000, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override suspend fun handleAsync(id: Int, result: Any?) {
        // Any id other than 29 is ignored here.
        when (id) {
            //绑定手机号请求成功
            29 -> {
                showToast(getString(R.string.bind_phone_success_tip))
                setResult(Activity.RESULT_OK)
                // RESULT_OK is set first, then the suspending delay leaves the toast visible for
                // 500 ms before finish.
                delay(500)
                finish()
            }
        }

    }
}
