/*
 * Shows the user's "me" page: a profile header with avatar, name, balances and invite code, a task
 * list, a settings list, a banner carousel and an unread-message dot. onAfterObserve registers the
 * AppState observers, fills the settings rows and then calls onAction. onAction asks SettingVm to
 * load data. The results come back through handleAsync, which picks a branch by flag and updates
 * the views. A successful result for request code 1004 or 1005 goes to recordTaskView, which bumps
 * the pending task's view count and asks the view model to add gold.
 */
package com.open.pxt.page.main

import app.component.ViewIds
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.history.ui.BannerImageAdapter
import app.history.ui.SettingRowAdapter
import app.history.ui.TaskAdapter
import app.ext.toMoneyString
import app.lifecycle.state.ResultLiveData
import app.ad.api.AdHelper
import app.page.main.ActionCallback
import app.page.main.MeAdObserver
import app.page.main.MeTaskClickHandler
import app.page.main.MeSettingClickHandler
import app.state.AppState
import app.vm.coroutines.ContactQqCoroutine
import app.vm.coroutines.SettingContactQqCall
import app.vm.coroutines.SettingVmUserInfo
import app.vm.coroutines.UserInfoStore
import app.ui.support.ListDividerDecoration
import app.ext.copyToClipboard
import app.ext.dp2px
import app.viewmodel.launch
import app.ext.loadImage
import app.ext.navigate
import app.ext.setClickAction
import com.makeramen.roundedimageview.RoundedImageView
import com.open.pxt.R
import com.open.pxt.datasource.entity.BannerEntity
import com.open.pxt.datasource.entity.MessageEntity
import com.open.pxt.datasource.entity.SettingEntity
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.vm.SettingVm
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Generic over SettingVm, which supplies the state holders and loaders used below; ActionCallback
 * supplies onAction.
 */
@AndroidEntryPoint
class MeFragment  : Hilt_MeFragment<SettingVm>(R.layout.fragment_me),ActionCallback {
    /**
     * Filled in by Hilt field injection when the fragment is attached.
     */
    @Inject
    lateinit var mAdHelper: AdHelper

    /**
     * The click handler receives both the adapter and this fragment.
     */
    val functionAdapter: TaskAdapter by lazy {
        TaskAdapter().apply {
            setItemClickListener(MeTaskClickHandler(this,this@MeFragment))
        }
    }

    /** The banners last shown, in the banner's order. */
    private var bannerList: List<BannerEntity> = emptyList()

    /** The banner hands a listener only to the adapter it has, so each new adapter is given this one too. */
    private val bannerListener = object : OnBannerListener<Any> {
        override fun OnBannerClick(data: Any?, position: Int) {
            // The banner holds only the pictures, so the position picks the entity; entries without a url are
            // not clickable.
            val entity = bannerList[position]
            if (entity.url.isNullOrEmpty()) return
            // Opens the in-app web view route, passing the entity's url as the "url" extra.
            this@MeFragment.navigate("/app/common/webView", binder = {
                it.withString("url", entity.url)
            })
        }
    }

    /**
     * Setting-row clicks go to MeSettingClickHandler, which is given this fragment.
     */
    val settingAdapter: SettingRowAdapter by lazy {
        SettingRowAdapter().apply {
           setItemClickListener(MeSettingClickHandler(this@MeFragment))
        }
    }

    /**
     * Built lazily so that viewModel is read only on first use, not while the fragment is being
     * constructed.
     */
    val sourceList by lazy {
        listOf(
            viewModel.userInfoState,
            viewModel.qqState,
            viewModel.bannerState,
            viewModel.taskState,
            viewModel.sysNoticeState
        )
    }

    /**
     * Observers are registered before onAction runs, so they are in place before any loads start.
     */
    override fun onAfterObserve() {
        AppState.showGoldLiveData?.observe(this, Observer {
            // The money block follows the show-gold flag, which can be null here because of the
            // safe call.
            requireView().findViewById<ConstraintLayout>(ViewIds.clMoneyInfo).visibility = if (it) View.VISIBLE else View.GONE
            if (!it){
                // Treats the current list as an ArrayList and drops its first row in place, which
                // is the collection-info row in the list built below.
                settingAdapter.submitList(settingAdapter.currentList.apply {
                    (this as ArrayList<SettingEntity>).removeAt(0)
                })
                // The same list object is handed back, so the adapter is told outright to redraw
                // everything.
                settingAdapter.notifyDataSetChanged()
            }
        })
        // Four rows carry a route, while the contact and upgrade rows have none.
        val settingList=  mutableListOf(
            SettingEntity(R.drawable.ic_pay, getString(R.string.user_collection_info_list), route = "/app/Collection"),
            SettingEntity(R.drawable.ic_invite_code, getString(R.string.setting_invite_code), route = "/app/invite/code"),
            SettingEntity(R.drawable.ic_feedback, getString(R.string.setting_feedback), route = "/app/feedback/list"),
            SettingEntity(R.drawable.ic_contact_service, getString(R.string.setting_contact)),
            SettingEntity(R.drawable.ic_check_version, getString(R.string.setting_upgrade)),
            SettingEntity(R.drawable.ic_settings, getString(R.string.setting), route = "/app/settings")
        )
        settingAdapter.submitList(settingList)
        // A null user or null amount shows "0". The same fields are also written in the flag 4
        // branch of handleAsync.
        AppState.userInfoLive().observe(this,Observer{
            requireView().findViewById<TextView>(ViewIds.tvMoney).text = it?.accountRed?.toMoneyString() ?: "0"
            requireView().findViewById<TextView>(ViewIds.tvCoin).text = it?.accountBalance?.toMoneyString() ?: "0"
        })

        // Ad updates go to MeAdObserver, which is given this fragment as its ActionCallback.
        AppState.adLiveData.observe(this,MeAdObserver<Any>(this))
        onAction()
    }
    override fun initView(view: View) {
        requireView().findViewById<RecyclerView>(ViewIds.rvUserFunction).apply {
            adapter = functionAdapter
        }
        // These become the divider's start and end insets, so lines are indented under the row
        // icons.
        val startPadding = requireActivity().dp2px(52f)
        val endPadding = requireActivity().dp2px(20f)
        // 0.5dp rounded to whole pixels
        val dividerHeight = (0.5f * resources.displayMetrics.density + 0.5f).toInt()
        // With a density of 3, the height above is (1.5 + 0.5) = 2 px; with a density of 1.5, it
        // is 1.25, which truncates to 1 px.
        val dividerColor = ContextCompat.getColor(requireContext(), R.color.divider)
        val decoration = ListDividerDecoration(dividerHeight, dividerColor, startPadding, endPadding)
        requireView().findViewById<RecyclerView>(ViewIds.rvUserSettings).apply {
            addItemDecoration(decoration)
            adapter = settingAdapter
        }
        // Configures the carousel once, tying its autoplay to this fragment's lifecycle; its
        // adapter is set later, when banner data arrives.
        requireView().findViewById<Banner<Any, *>>(R.id.banner).apply {
            addBannerLifecycleObserver(this@MeFragment)
            setIndicatorNormalColorRes(R.color.gray_light)
            setIndicatorSelectedColorRes(R.color.colorPrimary)
            setIndicator( CircleIndicator(requireContext()))
            setOnBannerListener(bannerListener)
        }

        requireView().findViewById<TextView>(ViewIds.tvLogin).setClickAction {
                navigate("/app/login")
        }
        requireView().findViewById<TextView>(ViewIds.tvInviteCode).setClickAction {
            // With no user info loaded, an empty string is copied.
            activity?.let { it.copyToClipboard(AppState.userInfoLive().value?.inviteCode ?: "") }
        }
        requireView().findViewById<ConstraintLayout>(ViewIds.clMoneyInfo).setClickAction {
            navigate("/app/coin")
        }
        requireView().findViewById<ConstraintLayout>(ViewIds.msgContainer).setClickAction {
            navigate("/app/message")
        }
        // A tap on the avatar does something only when there is no token, and then it opens login.
        requireView().findViewById<RoundedImageView>(ViewIds.ivAvatar).setClickAction {
            if (AppState.token.isNullOrEmpty()) {
                navigate("/app/login")
            }
        }

        requireView().findViewById<TextView>(ViewIds.prefixMoney).setClickAction {
            navigate("/app/coin")
        }
    }

    /**
     * Each flag carries its own payload type, which is cast without checks, so a flag paired with
     * the wrong data throws ClassCastException.
     */
    override suspend fun handleAsync(flag: Int, data: Any?) {
        when(flag){
            15 ->{
                functionAdapter.submitList(data as List<TaskEntity>?)
            }
            2 ->{
                if (data != null) {
                    // Stored before the adapter is built, so click positions index the same list
                    // the pictures came from.
                    bannerList = data as List<BannerEntity>
                    val bannerImageList = data
                        .map { it.pic ?: "" }
                    // An empty list hides the card and skips the adapter; null data leaves the
                    // card as it was.
                    requireView().findViewById<CardView>(ViewIds.cvBanner).visibility = if (bannerImageList.isEmpty()) View.GONE else View.VISIBLE
                    if (!bannerImageList.isNullOrEmpty() ){
                        requireView().findViewById<Banner<String, BannerImageAdapter>>(R.id.banner).setAdapter(BannerImageAdapter(bannerImageList))
                        // The new adapter needs the listener again, and start() resumes autoplay
                        // with the new pictures.
                        requireView().findViewById<Banner<Any, *>>(R.id.banner).setOnBannerListener(bannerListener)
                        requireView().findViewById<Banner<*, *>>(R.id.banner).start()
                    }

                }
            }
            4 ->{
                // Fills the logged-in header: the login prompt is hidden and the invite-code line
                // is shown.
                val userInfo = data as UserInfoEntity
                requireView().findViewById<TextView>(ViewIds.tvLogin).visibility = View.GONE
                requireView().findViewById<TextView>(ViewIds.tvInviteCode).visibility = View.VISIBLE
                requireView().findViewById<RoundedImageView>(ViewIds.ivAvatar).loadImage(userInfo.avatar, R.mipmap.ic_launcher, R.mipmap.ic_launcher)
                requireView().findViewById<TextView>(ViewIds.tvUserName).text = userInfo.userName ?: ""
                requireView().findViewById<TextView>(ViewIds.tvMoney).text = userInfo.accountRed?.toMoneyString() ?: "0"
                requireView().findViewById<TextView>(ViewIds.tvCoin).text = userInfo.accountBalance?.toMoneyString() ?: "0"
                // Uses the smart-cast data, which is the same object as userInfo.
                requireView().findViewById<TextView>(ViewIds.tvInviteCode).text =
                    "点击复制邀请码：${data.inviteCode ?: ""}"
            }
            17 ->{
                // The dot is shown only when at least one message is unread; null or all-read data
                // hides it.
                val unreadMessages = (data as List<MessageEntity>?)?.filter { !it.isRead }
                requireView().findViewById<View>(ViewIds.vUnReadTip).visibility = if (unreadMessages.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        return Unit
    }

    /**
     * Records one view for the task whose position the adapter kept when it was clicked.
     */
    fun recordTaskView(){
        val position = functionAdapter.pendingPosition
        // The task is read before the token check, so a bad position throws even when the user is
        // logged out.
        val task = (functionAdapter.currentList as ArrayList<*>)[position] as TaskEntity
        if (AppState.token.isNullOrEmpty()) return
        // A null count counts as 0, so null becomes 1 and 2 becomes 3.
        task.hasViewCount = (task.hasViewCount ?: 0).plus(1)
        (functionAdapter.currentList as ArrayList<TaskEntity>)[position] = task
        // The same object is written back, so only a targeted notify redraws the row.
        functionAdapter.notifyItemChanged(position)
        task.id?.let {
            // The id is narrowed to Int before being sent, and a null id skips the gold request.
            viewModel.goldAdd(it.toInt())
        }
    }
    override fun onAction() {
        // The contact query always runs, and the banner and task list are both requested with "3".
        viewModel.launch(viewModel.qqState, SettingContactQqCall(viewModel), ContactQqCoroutine(null) as suspend (Any?) -> Unit)
        viewModel.getBanner("3")
        viewModel.getSysNoticeInfo()
        viewModel.getTaskList("3")
        // User info is fetched only when a token exists; otherwise the header keeps its logged-out
        // state.
        if (!AppState.token.isNullOrEmpty() ) {
            viewModel.launch(viewModel.userInfoState, SettingVmUserInfo(viewModel), UserInfoStore(viewModel, null) as suspend (Any?) -> Unit)
        }
    }


    /**
     * Returns the five state holders of sourceList.
     */
    override fun getLiveDataList(): List<ResultLiveData<*>> {
        return sourceList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and only request codes 1004 and 1005 lead to
        // recording a view.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode in listOf(1004, 1005)) {
            recordTaskView()
        }
    }
}
