/*
 * Lets the user withdraw wallet balance: it shows the balance passed in the route's wallet extra,
 * loads the selectable amounts, the withdrawal rule text and the available pay methods through the
 * view model, and reacts to each result in handleAsync by its id. The chosen amount lives in the
 * adapter's selectedPosition and the pay method in the persisted payWay preference. checkBalance
 * and selectPayMethod rewrite the button and account views from those two values. Pressing cash
 * out must pass three checks before the trade-password dialog opens, and the id 25 result closes
 * the page with RESULT_OK.
 */
package com.open.pxt.page.user

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ext.format2
import app.ext.dpToPx
import app.ext.router
import app.ext.preference
import app.ext.onceClick
import app.ext.toast
import app.history.ui.MoneySelectAdapter
import app.lifecycle.state.ResultLiveData
import app.page.user.MoneyCashOutSubmitAction
import app.state.AppState
import app.ui.support.GridSpacingDecoration
import app.ui.support.TradePasswordDialog
import app.viewmodel.launch
import app.vm.coroutines.MoneySelectFilter
import app.vm.coroutines.UserVmMoneySelectList
import app.vm.coroutines.UserVmPayMethod
import app.vm.coroutines.WithdrawRuleTipCall
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.open.pxt.R
import com.open.pxt.datasource.entity.MoneySelectEntity
import com.open.pxt.datasource.entity.PayMethodEntity
import com.open.pxt.datasource.entity.WalletEntity
import com.open.pxt.vm.UserVm
import kotlinx.coroutines.delay

@Route(path = "/app/money/cashOut")
class MoneyCashOutActivity : Hilt_MoneyCashOutActivity<UserVm>(R.layout.activity_money_cashout) {

    /**
     * Filled from the "wallet" intent string by the ARouter injector; it stays null if no
     * serialization service exists, and the balance views then show "0".
     */
    @JvmField
    @Autowired
    var wallet: WalletEntity? = null

    val adapter by lazy { MoneySelectAdapter() }

    /**
     * Lazy, so the dialog and its submit action are built only on the first cash-out press that
     * passes every check.
     */
    val dialog by lazy { TradePasswordDialog(this, MoneyCashOutSubmitAction(this)) }

    /**
     * Persisted under "pay_way" with "wechat" as default; selectPayMethod writes it on every call,
     * including the silent ones that do not redirect.
     */
    var payWay by preference("pay_way", "wechat")


    /**
     * The states whose results reach handleAsync; lazy because it reads viewModel, which is only
     * used once the page is running.
     */
    private val sources by lazy {
        listOf(
            viewModel.getMoneySelectState(),//提现金额
            viewModel.withdrawRuleTipState,//提现说明
            viewModel.cashOutResult,//提现成功
            viewModel.payMethodState//支付方式的获取

        )
    }

    override fun getLiveDataList(): List<ResultLiveData<*>> =
        sources

    override suspend fun handleAsync(id: Int, result: Any?) {
        when (id) {
            14 -> {
                (result as List<MoneySelectEntity>?).let {
                    val cashOut = findViewById<MaterialButton>(R.id.btCashOut)
                    // A null or empty list hides the cash-out button, so nothing can be submitted
                    // without an amount option.
                    cashOut.isVisible = !it.isNullOrEmpty()
                    adapter.submitList(it)
                    if (!it.isNullOrEmpty()) {
                        // 默认选中第一项
                        adapter.selectedPosition = 0
                        // Run here so the button text and colour match the default first pick at
                        // once.
                        checkBalance()
                    }
                }

            }

            21 -> {
                findViewById<TextView>(R.id.tvTip).apply {
                    text = when {
                        // 安卓七及以上版本.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                            // A null tip becomes an empty string, so the view is cleared rather
                            // than failing.
                            Html.fromHtml((result as String?) ?: "", Html.FROM_HTML_MODE_LEGACY)
                        }
                        else -> {
                            @Suppress("DEPRECATION")
                            Html.fromHtml((result as String?) ?: "")
                        }
                    }
                }
            }
            25 -> {
                toast(getString(R.string.cash_out_success_tip))
                // Keeps the page open 500 ms after the success toast before returning RESULT_OK to
                // the caller and closing.
                delay(500)
                setResult(Activity.RESULT_OK)
                finish()
            }
            1004 -> {
                (result as List<PayMethodEntity>?).let { list ->
                    val showWechat =
                        list?.firstOrNull { it.payMethod == "wechat" }?.show ?: true// 将微信的状态进行设置
                    val showAlipay =
                        list?.firstOrNull { it.payMethod == "alipay" }?.show ?: true// 将支付宝的状态进行设置
                    // A method missing from the list, or a null list, counts as shown; e.g. a list
                    // holding only alipay with show false keeps wechat visible and hides alipay.
                    findViewById<MaterialButton>(R.id.btWechat).isVisible = showWechat
                    findViewById<MaterialButton>(R.id.btAlipay).isVisible = showAlipay

                    // 微信不显示时切换到支付宝，并取消微信按钮的横向权重
                    if (findViewById<MaterialButton>(R.id.btWechat).visibility != View.VISIBLE) {
                        // Selected without redirect, so an unbound alipay account shows the red
                        // unbound text instead of opening the binding page.
                        selectPayMethod("alipay", false)
                        findViewById<MaterialButton>(R.id.btWechat).let {
                            it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                                    // Zero weight makes the hidden wechat button give up its share
                                    // of the horizontal chain to the alipay button.
                                    horizontalWeight = 0f
                                }
                        }
                    }

                }
            }
        }
    }

    override fun onPageReady() {
        // A missing wallet or field shows "0" instead of a formatted number.
        findViewById<TextView>(R.id.tvMoney).text = wallet?.myGlodMoney?.let { format2(it) } ?: "0"
        findViewById<TextView>(R.id.tvCoin).text = wallet?.myGlod?.let { format2(it) } ?: "0"


        // Starts the three loads; each result arrives later in handleAsync through its state.
        viewModel.run {
            // 获取可以提现的列表，并默认选中第一项
            launch(getMoneySelectState(), UserVmMoneySelectList(this), MoneySelectFilter(this, null) as suspend (List<MoneySelectEntity>?) -> Unit)

            // 获取提现规则提示
            launch(viewModel.withdrawRuleTipState, WithdrawRuleTipCall(this))
            // 获取支付方式
            launch(viewModel.payMethodState, UserVmPayMethod(this))

        }

    }


    override fun onPrepare(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.apply {
                // ORs in the light-status-bar flag so earlier flags are kept; applied only on API
                // 23 and above.
                systemUiVisibility =
                    systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  // 状态栏使用深色图标.
            }

        }
        findViewById<RecyclerView>(R.id.rvList).apply {
            addItemDecoration(GridSpacingDecoration(dpToPx(this@MoneyCashOutActivity, 12f).toInt()))
            adapter = this@MoneyCashOutActivity.adapter
            // 选中的提现金额变化后重新比较余额
            this@MoneyCashOutActivity.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Any item change, such as a new selection, re-runs the balance comparison.
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = checkBalance()
            })


        }


        findViewById<TextView>(R.id.btCashOutHistory).onceClick {
            this.router("/app/money/cashOut/history")
        }

        findViewById<MaterialButton>(R.id.btCashOut).onceClick {

            // A false or unknown trade-password state sends the user to security settings and
            // stops here.
            if (AppState.userInfoLiveData.value?.isTradePasswordSet != true){

                toast("您还没有设置支付密码")
                router("/app/settings/security")
                return@onceClick
            }

            // -1 means no amount option is selected.
            if (adapter.selectedPosition == -1) {
                toast(getString(R.string.unselect_cash_out_num_tip))// 请选择提现数值
                return@onceClick
            }

            // An empty payWay blocks submission; the preference otherwise defaults to "wechat".
            if(payWay.isEmpty()){
                toast(getString(R.string.unselect_cashout_way_tip))// 请选择提现方式.
                return@onceClick
            }
            dialog.show()
        }


        findViewById<MaterialButton>(R.id.btWechat).onceClick {
            selectPayMethod("wechat")
        }
        findViewById<MaterialButton>(R.id.btAlipay).onceClick {
            selectPayMethod("alipay")
        }
        // Shows the saved method's account without redirecting, so opening the page never jumps to
        // the binding screen.
        selectPayMethod(payWay, false)
        // 用户信息更新后 (如绑定收款账号后) 刷新提现账号
        AppState.userInfoLiveData.observe(this) { selectPayMethod(payWay, false) }

    }

    // 余额须大于选中的提现金额: the balance must strictly exceed the chosen option's value; a missing
    // wallet or value counts as 0.0.
    private fun checkBalance() {
        // getOrNull turns -1 or an out-of-range index into null instead of throwing.
        val item = adapter.currentList.getOrNull(adapter.selectedPosition)
        val hasEnoughMoney =
            (wallet?.myGlodMoney ?: 0.0) > (item?.showValueOne?.toDouble() ?: 0.0)
        findViewById<MaterialButton>(R.id.btCashOut).let {
            it.text = if (hasEnoughMoney) "马上提现" else "余额不足"
            it.isEnabled = hasEnoughMoney
        }
        findViewById<MaterialButton>(R.id.btCashOut).setBackgroundColor(
            ContextCompat.getColor(
                this@MoneyCashOutActivity,
                if (hasEnoughMoney) R.color.colorPrimary else R.color.gray_light
            )
        )
    }

    /**
     * Request code 100 is the one used when selectPayMethod opens the binding page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 绑定收款账号后重新获取用户信息 (the observer above then refreshes the account); back without
        // binding shows the chosen method as unbound.
        if (requestCode == 100) if (resultCode == Activity.RESULT_OK) viewModel.getUserInfo() else selectPayMethod(payWay, false)
    }

    // 选择支付方式
    private fun selectPayMethod(payMethod: String, redirectIfUnbound: Boolean = true) {
        // Saved before the account check, so a redirect to binding still leaves this method chosen
        // for the refresh after return.
        this.payWay = payMethod

        val userInfoEntity =  AppState.userInfoLiveData.value
        when (payMethod) {
            "alipay" -> {
                // Inside apply, this is the account string; the return leaves selectPayMethod
                // entirely, so the button highlight below is skipped on redirect.
                userInfoEntity?.accountAlipay.apply {
                    val hasAccount = !this.isNullOrEmpty()
                    if (!hasAccount && redirectIfUnbound) {
                        router("/app/Collection", requestCode = 100)
                        return
                    }

                    findViewById<TextView>(R.id.tvAccount).text =
                        if (hasAccount) {
                            "提现到支付宝账号：${this}"
                        } else "支付宝收款信息未绑定"

                    findViewById<TextView>(R.id.tvAccount).setTextColor(
                        ContextCompat.getColor(
                            this@MoneyCashOutActivity,
                            if (hasAccount) R.color.black else R.color.red
                        )
                    )
                }
            }
            "wechat" -> {
                userInfoEntity?.accountWechat.apply {
                    val hasAccount = !this.isNullOrEmpty()
                    if (!hasAccount && redirectIfUnbound) {
                        router("/app/Collection", requestCode = 100)
                        return
                    }

                    findViewById<TextView>(R.id.tvAccount).text =
                        if (hasAccount) {
                            "提现到微信账号：${this}"
                        } else "微信收款信息未绑定"

                    findViewById<TextView>(R.id.tvAccount).setTextColor(
                        ContextCompat.getColor(
                            this@MoneyCashOutActivity,
                            if (hasAccount) R.color.black else R.color.red
                        )
                    )
                }
            }
        }
        // Exactly one button is highlighted for "alipay" or "wechat"; any other value updates no
        // account text and unselects both.
        findViewById<MaterialButton>(R.id.btAlipay).isSelected = payMethod == "alipay"
        findViewById<MaterialButton>(R.id.btWechat).isSelected = payMethod == "wechat"
    }

}
