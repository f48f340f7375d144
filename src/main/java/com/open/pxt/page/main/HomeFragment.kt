/*
 * Drives a home screen that shows a seven-day sign-in strip, a task list, today's step count
 * against a target, and a button that trades steps for gold. Clicks and onAction pass work to the
 * SettingVm through collectState, which pairs a state holder with call objects. handleAsync reacts
 * to numeric status codes with a payload, refreshing the adapters, the target step and the reward
 * dialogs. The step display merges two observed sources, today's steps and the amount already
 * exchanged, in refreshStepUi. Reward doubling takes two steps: status 19 or 1002 stores
 * pendingGold and opens the ad route with request code 1001, and onActivityResult later sends that
 * amount for doubling.
 */
package com.open.pxt.page.main

import app.component.ViewIds
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.api.AdHelper
import app.history.ui.SignInAdapter
import app.history.ui.TaskAdapter
import app.lifecycle.state.ResultLiveData
import app.core.base.util.PreferenceHelper
import app.ui.support.ConfirmDialog
import app.page.main.ActionCallback
import app.page.main.HomeAdObserver
import app.page.main.LoginRouteAction
import app.page.main.MaxStepRouteParam
import app.page.main.VideoTypeRouteExtra
import app.page.main.VideoTypeRouteParam
import app.state.AppState
import app.vm.coroutines.FirstLoginAddGoldCoroutine
import app.vm.coroutines.GoldDoubleStore
import app.vm.coroutines.ModifyTodayWalkCall
import app.vm.coroutines.SettingTodayExchangeStepCall
import app.vm.coroutines.SettingVmGoldDouble
import app.vm.coroutines.SettingVmUserSignDays
import app.vm.coroutines.TodayExchangeStepCoroutine
import app.vm.coroutines.UserDaySignStore
import app.vm.coroutines.UserDaySignTask
import app.vm.coroutines.WalkDataUpdate
import app.viewmodel.collectState
import app.ext.navigate
import app.ext.setOnClick
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.open.pxt.R
import com.open.pxt.datasource.entity.SignDaysEntity
import com.open.pxt.datasource.entity.SignInEntity
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.SettingVm
import com.open.pxt.widget.TipDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.TaskJumpPostcardBinderLast

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<SettingVm>(R.layout.fragment_home),
    ActionCallback {
    companion object {
        /**
         * Offset for the sign-in day numbers; with 0, refreshSignInList builds days 1 to 7.
         */
        private const val INITIAL_VALUE = 0
    }

    private val signInAdapter by lazy { SignInAdapter() }

    private val taskAdapter by lazy { TaskAdapter() }
    /**
     * Shared generic gold dialog, created on first use because getString needs an attached
     * fragment; status 22 shows this same instance every time.
     */
    private val tipDialog by lazy {
        TipDialog(
            getString(R.string.congratulations_get_gold), null, null, null, null, 30
        )
    }
    /**
     * Loaded lazily so requireContext is only called once the fragment is attached; refreshStepUi
     * starts or clears it on the coin button.
     */
    private val scaleAnimation by lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.btn_scale)
    }
    /**
     * Local copy of the sign-in progress: status 20 replaces it with the server value, and status
     * 19 bumps signDays by one so the strip updates without another request.
     */
    private var signDaysEntity: SignDaysEntity = SignDaysEntity()
    @Inject
    lateinit var mAdHelper: AdHelper
    /**
     * Steps already exchanged today, taken from goldLiveData and subtracted from stepCount in
     * refreshStepUi.
     */
    private var exchangedStep: Int = 0
    /**
     * Raw step count taken from AppState.todayStepsLiveData.
     */
    private var stepCount: Int = 0
    /**
     * Daily exchange ceiling used by the coin click check and the progress bar max; stays 20000
     * until status 16 supplies a Long.
     */
    var targetStep = 20000L

    /**
     * Only wires click handlers; data arrives later through onAfterObserve and handleAsync.
     */
    override fun initView(view: View) {
        // 设置签到列表
        view.findViewById<RecyclerView>(ViewIds.rvSignIn).apply {
            adapter = signInAdapter.apply {
                // Position and item are ignored, so tapping any day sends the same sign-in request
                // through signDaysState.
                setItemClickListener { _, _, _ ->
                    val settingVm: SettingVm = viewModel
                    settingVm.collectState(
                        settingVm.signDaysState,
                        UserDaySignTask(settingVm),
                        UserDaySignStore(settingVm)
                    )
                }
            }
        }

        // 设置功能列表
        view.findViewById<RecyclerView>(ViewIds.rvFunction).apply {
            adapter = taskAdapter.apply {
                // Items flagged isRequireLogin go to the login route when AppState.token is null
                // or empty, and the type switch below is skipped.
                setItemClickListener { _, _, item ->
                    if (item.isRequireLogin && AppState.token.isNullOrEmpty()) {
                        this@HomeFragment.navigate("/app/login")
                        return@setItemClickListener
                    }
                    // bottonType selects the target: 1 opens the web view and 4 the ad page, both
                    // carrying the item through a binder with 0 or 1. Type 2 uses the item's
                    // jumpUrl and falls back to the development route when it is null. Any other
                    // value, including 3, lands on the development route.
                    when (item.bottonType) {

                        // 跳转
                        "1" -> this@HomeFragment.navigate(
                            "/app/common/webView",
                            binder = TaskJumpPostcardBinderLast(0, item)
                        )

                        "2" -> this@HomeFragment.navigate(
                            item.jumpUrl ?: "/app/development"
                        )

                        "4" -> this@HomeFragment.navigate(
                            "/app/common/ad",
                            binder = TaskJumpPostcardBinderLast(1, item)
                        )

                        else -> this@HomeFragment.navigate("/app/development")
                    }
                }
            }
        }

        // Both the step count text and the progress bar open the step record page.
        view.findViewById<TextView>(ViewIds.tvStepCount).setOnClick {
            navigate("/app/step/record", binder = MaxStepRouteParam(this))
        }

        view.findViewById<ProgressBar>(ViewIds.pbProgress).setOnClick {
            navigate("/app/step/record", binder = MaxStepRouteParam(this))
        }
        // Without a token a login confirmation opens instead; otherwise the exchange request is
        // gated by the checks below.
        view.findViewById<MaterialButton>(ViewIds.btCoin).setOnClick {
            // 判断登录
            if (AppState.token.isNullOrEmpty()) {
                ConfirmDialog(requireContext(), LoginRouteAction(this)).show()
            } else {
                // 判断今日步数是否已达到上限
                val step =
                    view.findViewById<TextView>(ViewIds.tvStepCount).text.toString().toLongOrNull()
                        ?: 0L
                // step is read from the displayed text, so it is already net of exchanged steps;
                // text that is not a number counts as 0 and stops here.
                if (step == 0L) {
                    showToast("您今天还没有运动哦，快去运动吧")
                    return@setOnClick
                }
                // 总步数
                val totalStep = step + (PreferenceHelper.get("last_exchange_step", 0L) as Long)
                if (totalStep >= targetStep) {
                    showToast("您今天已达步数兑换上限了，明天再来兑换吧")
                    return@setOnClick
                }
                val settingVm: SettingVm = viewModel
                // Passes the displayed step value to both call objects on shareState.
                settingVm.collectState(
                    settingVm.shareState,
                    ModifyTodayWalkCall(settingVm, step),
                    WalkDataUpdate(settingVm, step)
                )
            }
        }
    }

    /**
     * Runs after observation is set up. It starts the walking GIF, binds the LiveData sources to
     * the step, button and sign-in views, offers the new-user gold dialog, and then fires the
     * initial requests.
     */
    override fun onAfterObserve() {
        val walkGif = R.drawable.ic_walk

        requireView().findViewById<ImageView>(ViewIds.ivWalk).apply {
            Glide.with(context).asGif().load(walkGif).placeholder(0).error(0).into(this)
        }
        // Each new step count re-runs refreshStepUi, so the shown value and the button state
        // follow it.
        AppState.todayStepsLiveData.observe(this) {
            stepCount = it
            refreshStepUi()
        }
        // The exchanged amount feeds three places: the exchanged text, the progress bar, and the
        // subtraction in refreshStepUi.
        viewModel.goldLiveData.observe(this@HomeFragment) { exchangedToday ->
            exchangedStep = exchangedToday.toInt()
            requireView().findViewById<TextView>(ViewIds.tvExchangedStep).text = exchangedToday.toString()
            requireView().findViewById<ProgressBar>(ViewIds.pbProgress).progress = exchangedToday.toInt()
            refreshStepUi()
        }
        // showGoldLiveData is nullable, so with no source none of these views are touched. When it
        // is present, the sign-in label and list are shown or hidden together with the coin
        // button.
        AppState.showGoldLiveData?.observe(this@HomeFragment) {
            (requireView().findViewById<MaterialButton>(ViewIds.btCoin)).visibility =
                if (it) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(ViewIds.prefixSignIn).visibility =
                if (requireView().findViewById<MaterialButton>(ViewIds.btCoin).visibility == View.VISIBLE) View.VISIBLE else View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.rvSignIn).visibility =
                if (requireView().findViewById<MaterialButton>(ViewIds.btCoin).visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
        val goldNumber = AppState.loginEntity?.goldNumber
        if (goldNumber != null) {
            goldNumber.toDouble().apply {
                // goldNumber is converted to double and then truncated to int, so only an amount
                // of at least 1 opens the new-user dialog; 0.5 shows nothing.
                if (this.toInt() > 0) {
                    TipDialog(
                        getString(R.string.new_user_get_gold_success_tip), null,
                        getString(R.string.get_immediately),
                        R.drawable.bg_signin_success_dialog, {
                        // The dialog's button sends the truncated amount through userDaySignState.
                        viewModel.let { vm ->
                            vm.collectState(
                                vm.userDaySignState,
                                FirstLoginAddGoldCoroutine(vm, this.toInt())
                            )
                        }
                    }, 2).showSafely(childFragmentManager)
                }
            }
        }
        // Initial data requests run only after the observers above are registered.
        onAction()

        // Ad updates are handled by a HomeAdObserver bound to this fragment.
        AppState.adLiveData.observe(this, HomeAdObserver<Any>(this))
    }


    /**
     * Each branch handles one status code with its payload; codes not listed here are ignored.
     */
    override suspend fun handleAsync(statusCode: Int, response: Any?) {
        when (statusCode) {
            // 更新功能列表
            15 -> {
                // A payload that is not a list ends the call, and an empty list leaves the current
                // tasks in place.
                @Suppress("UNCHECKED_CAST")
                val entity: MutableList<TaskEntity> =
                    response as? MutableList<TaskEntity>? ?: return
                if (entity.isNotEmpty()) {
                    taskAdapter.submitList(entity)
                }
            }
            // 同步总步数
            16 -> {
                // Any payload other than a Long resets the target to 20000.
                targetStep = response as? Long ?: 20000L
                requireView().findViewById<TextView>(ViewIds.tvTargetStep)
                    .text = targetStep.toString()
                // Max is set before progress is reapplied. A ProgressBar clamps progress to its
                // max, which defaults to 100, so an exchanged value set earlier may have been cut
                // down; progress is restored from the exchanged text.
                requireView().findViewById<ProgressBar>(ViewIds.pbProgress).max =
                    targetStep.toInt()
                requireView().findViewById<ProgressBar>(ViewIds.pbProgress).progress =
                    requireView().findViewById<TextView>(ViewIds.tvExchangedStep).text.toString().toInt()
            }


            19 -> {
                // Sign-in success: the reward is kept in pendingGold for a later doubling. The
                // local day count rises by one and the strip is rebuilt before the dialog shows
                // the new streak.
                val entity = response as UserDaySignEntity?
                pendingGold = entity?.goldNumber?.toInt() ?: 0
                signDaysEntity.apply {
                    this.signDays = (this.signDays ?: 0) + 1
                }
                refreshSignInList(signDaysEntity)
                TipDialog(
                    entity?.msg ?: getString(R.string.sign_success_text),
                    "连续签到${signDaysEntity.signDays}天",
                    getString(R.string.btn_double_click_text), null, {
                    // Opens the ad page with request code 1001; onActivityResult uses that code to
                    // request the doubled reward.
                    navigate("/app/common/ad", 1001, VideoTypeRouteParam.INSTANCE)
                }, 8).showSafely(childFragmentManager)
            }

            20 -> {
                // Replaces the local sign-in record, so later status 19 increments start from this
                // server value.
                val entity = response as SignDaysEntity
                signDaysEntity = entity
                refreshSignInList(entity)
            }


            22 -> {
                // Reuses the lazily created dialog rather than building a new one.
                tipDialog.showSafely(childFragmentManager)
            }

            34 -> {
                // Shows the reward message with no button action, so no doubling follows.
                val entity = response as UserDaySignEntity?
                TipDialog(
                    entity?.msg ?: getString(R.string.congratulations_get_gold), null, null,
                    R.drawable.bg_signin_success_dialog, null, 22
                ).showSafely(childFragmentManager)
            }

            // Same doubling flow as status 19, but with VideoTypeRouteExtra instead of
            // VideoTypeRouteParam and without touching the sign-in strip.
            1002 -> {
                val entity = response as UserDaySignEntity?
                pendingGold = entity?.goldNumber?.toInt() ?: 0
                TipDialog(
                    entity?.msg ?: getString(R.string.congratulations_get_gold), null,
                    getString(R.string.btn_double_click_text),
                    R.drawable.bg_signin_success_dialog, {
                        navigate("/app/common/ad", 1001, VideoTypeRouteExtra.INSTANCE)
                    }, 2
                ).showSafely(childFragmentManager)
            }
        }
    }

    /**
     * Gold amount awaiting doubling. Statuses 19 and 1002 set it, using 0 for a null payload, and
     * the 1001 result reads it; it keeps its last value until one of those statuses sets it again.
     */
    private var pendingGold: Int = 0

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, so no doubling request is sent.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1001 -> {
                // Without a token no doubling request is sent.
                if (AppState.token.isNullOrEmpty()) return
                viewModel.let { vm ->
                    vm.collectState(
                        vm.daySignRewardState,
                        SettingVmGoldDouble(vm, pendingGold),
                        GoldDoubleStore(vm)
                    )
                }
            }
        }
    }

    /**
     * 刷新签到列表
     */
    private fun refreshSignInList(data: SignDaysEntity?) {
        // Always seven entries. Day n is marked signed when n is at most signDays, so signDays 3
        // checks days 1 to 3 and any value of 7 or more checks all. Null data marks none and uses
        // 0 gold for every day.
        signInAdapter.submitList((INITIAL_VALUE + 1..INITIAL_VALUE + 7).map { day ->
            SignInEntity(
                day = "第${day}天",
                hasSignIn = day <= (data?.signDays ?: 0),
                goldNumber = data?.goldNumber ?: 0
            )
        })
    }

    /**
     * Recomputes the step text and the coin button from stepCount and exchangedStep; both
     * observers call it, so it runs whenever either value changes.
     */
    private fun refreshStepUi() {
        // The displayed step count is stepCount minus the steps already
        // exchanged; for example 5000 counted and 2000 exchanged shows 3000. The button checks
        // below and the click handler both read this displayed value, not the raw count.
        val shownSteps =
            stepCount - exchangedStep
        requireView().findViewById<TextView>(ViewIds.tvStepCount)
            .text = shownSteps.toString()

        // 更新按钮状态
        requireView().findViewById<MaterialButton>(ViewIds.btCoin).isEnabled =
            shownSteps >= 1000
        // The button needs at least 1000 shown steps: 3000 enables it with 领取金币, while 800
        // disables it with 步数不足.
        requireView().findViewById<MaterialButton>(ViewIds.btCoin).text =
            if (requireView().findViewById<MaterialButton>(ViewIds.btCoin).isEnabled) "领取金币" else "步数不足"
        // 添加按钮动画效果
        if (requireView().findViewById<MaterialButton>(ViewIds.btCoin).isEnabled) {
            // The scale animation plays only while the button is enabled and is cleared otherwise.
            requireView().findViewById<MaterialButton>(ViewIds.btCoin).startAnimation(scaleAnimation)
        } else {
            requireView().findViewById<MaterialButton>(ViewIds.btCoin).clearAnimation()
        }
    }

    /**
     * Requests the task list with type 2, today's exchanged steps via goldState, and the sign-in
     * days via userSignDaysState; called at the end of onAfterObserve.
     */
    override fun onAction() {
        viewModel.getTaskList("2")
        viewModel.let { vm ->
            vm.collectState(
                vm.goldState,
                SettingTodayExchangeStepCall(vm),
                TodayExchangeStepCoroutine(vm)
            )
        }
        viewModel.let { vm ->
            vm.collectState(
                vm.userSignDaysState,
                SettingVmUserSignDays(vm)
            )
        }
    }

    /**
     * Returns the seven state holders this screen uses.
     */
    override fun getLiveDataList(): List<ResultLiveData<*>> = liveDataSources

    /**
     * Built lazily so viewModel is read only on the first call, and the same list is returned each
     * time after that.
     */
    private val liveDataSources: List<ResultLiveData<*>> by lazy {
        viewModel.run {
            listOf(
                taskState,
                goldState,
                signDaysState,
                userSignDaysState,
                shareState,
                daySignRewardState,
                userDaySignState
            )
        }
    }
}
