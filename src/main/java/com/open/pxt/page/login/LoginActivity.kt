/*
 * Builds the main login screen, where a consent checkbox gates both phone login and third-party
 * login, and each button leads to a route or to SocialSdk. The QQ and WeChat buttons go through
 * the companion login(), which passes a type code and a LoginDialogConfig to
 * SocialSdk.requestLogin. onPageReady clears stored tokens for those type codes. When a result
 * reaches handleAsync, the screen hides the progress bar, clears the activity stack and opens the
 * main route.
 */
package com.open.pxt.page.login

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.open.pxt.R
import com.open.pxt.datasource.entity.LoginEntity
import com.open.pxt.vm.AppVm
import com.open.pxt.social.core.SocialSdk
import app.lifecycle.state.ActivityStack
import app.lifecycle.state.ResultLiveData
import app.ui.login.LoginDialogConfig
import app.ext.navigate
import app.ext.onClick
import app.ext.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
@Route(path = "/app/login")
class LoginActivity : Hilt_LoginActivity<AppVm>(R.layout.activity_login) {

    companion object {

        const val defaultCode = 0

        /**
         * This is a companion function, so it takes the activity explicitly. It starts SocialSdk
         * only when cbCheck is checked; otherwise it just shows the agreement toast.
         */
        fun login(activity: LoginActivity, loginType: Int) {
            if (!activity.findViewById<CheckBox>(R.id.cbCheck).isChecked) {
                activity.toast("您还未同意${activity.getString(R.string.app_name)}用户协议和隐私政策")
            } else {
                SocialSdk.requestLogin(activity, loginType, LoginDialogConfig(activity, loginType))
            }
        }
    }

    /**
     * The list is built lazily, so viewModel is first read when getLiveDataList is called, not
     * when the activity is constructed.
     */
    private val entities: List<ResultLiveData<LoginEntity>> by lazy { listOf(viewModel.login) }

    override fun getLiveDataList(): List<ResultLiveData<LoginEntity>>
        = entities

    override fun onPageReady() {
        // Tokens are cleared for 33, 34 and 35. Of these, 33 and 34 are the codes that the QQ and
        // WeChat buttons pass to login().
        SocialSdk.clearToken(this, 33)
        SocialSdk.clearToken(this, 34)
        SocialSdk.clearToken(this, 35)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Tapping anywhere on the llCheck row flips cbCheck, so the checkbox itself is not the
        // only place the user can tap.
        findViewById<LinearLayout>(R.id.llCheck).onClick {
            findViewById<CheckBox>(R.id.cbCheck).apply {
                isChecked = !this.isChecked
            }
        }
        findViewById<MaterialButton>(R.id.btPhoneLogin).onClick {
            if (!findViewById<CheckBox>(R.id.cbCheck).isChecked) {
                toast("您还未同意${getString(R.string.app_name)}用户协议和隐私政策")
            } else {
                navigate("/app/login/phone")
            }
        }

        //QQ 登录
        findViewById<ImageView>(R.id.btLoginQQ).onClick {
            login(this, 33)
        }

        //微信登录
        findViewById<ImageView>(R.id.btLoginWechat).onClick {
            login(this, 34)
        }

        //用户协议
        findViewById<TextView>(R.id.tvAgreement).onClick {
            navigate("/app/settings/agreement")
        }

        //隐私政策
        findViewById<TextView>(R.id.tvPolicy).onClick {
            navigate("/app/settings/policy")
        }

    }


    override suspend fun handleAsync(code: Int, data: Any?) {
        findViewById<ProgressBar>(R.id.pbProgress).visibility = View.GONE
        toast("登录成功")
        delay(200)

        // finishAll is given a block that navigates to /app/main. The finish() call after it also
        // closes this activity.
        ActivityStack.finishAll {
            navigate("/app/main")
        }
        finish()
    }

}
