/*
 * Lets the user change the payment password: the submit button checks the three fields in order
 * and calls UserVm.setPayPassword only when every check passes. tradePasswordState is the sole
 * LiveData given to the base class. handleAsync ignores its tag, shows a success toast, waits half
 * a second and closes the screen.
 */
package com.open.pxt.page.setting

import android.os.Build
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.open.pxt.R
import app.lifecycle.state.ResultLiveData
import app.ext.setOnClick
import app.ext.toast
import com.open.pxt.vm.UserVm
import android.widget.EditText
import kotlinx.coroutines.delay

@Route(path = "/app/settings/security")
class SecurityActivity : Hilt_SecurityActivity<UserVm>(R.layout.activity_security) {

    /**
     * Deferred with lazy so viewModel is first read when getLiveDataList runs, not during
     * construction.
     */
    private val itemsLazy = lazy { listOf(viewModel.tradePasswordState) }
    override fun getLiveDataList(): List<ResultLiveData<Any>> = itemsLazy.value

    private val etOldPassword get() = findViewById<EditText>(R.id.etOldPassword)
    private val etNewPassword get() = findViewById<EditText>(R.id.etNewPassword)
    private val etReNewPassword get() = findViewById<EditText>(R.id.etReNewPassword)

    override fun onPrepare(savedInstanceState: Bundle?) {
        // The light status bar flag needs API 23; OR-ing keeps flags already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.let {
                val decorView = it.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        findViewById<View>(R.id.btSubmit).setOnClick {
            when {
                etOldPassword.text.toString().isEmpty() -> toast("请输入旧支付密码")
                etNewPassword.text.toString().isEmpty() -> toast("请输入新支付密码")
                // An empty confirmation and one differing from the new password both give the same
                // mismatch prompt.
                etReNewPassword.text.toString().isEmpty() || etReNewPassword.text.toString() != etNewPassword.text.toString() -> toast("两次新密码不同，请重新输入")
                else -> {
                    viewModel.setPayPassword(newTradePassword = etNewPassword.text.toString(), oldTradePassword = etOldPassword.text.toString())
                }
            }
        }
    }

    override suspend fun handleAsync(tag: Int, data: Any?) {
        toast("设置支付密码成功！")
        delay(500)
        finish()
    }
}
