/*
 * Shows the task screen: a list of tasks with action buttons, an image carousel of banners that
 * opens a web page when tapped, and a dialog for the day sign result. The three view model sources
 * go to the base class through getLiveDataList, and their results arrive in handleAsync under
 * numeric keys, which fill the list, the carousel or the dialog. onAfterObserve starts the first
 * loads through onAction. When a started activity returns RESULT_OK with request code 1002 or
 * 1003, performSign reloads the list and adds gold for the pending task.
 */
package com.open.pxt.page.main

import app.component.ViewIds
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ad.api.AdHelper
import app.history.ui.BannerImageAdapter
import app.history.ui.TaskActionAdapter
import app.lifecycle.state.ResultLiveData
import app.page.main.ActionCallback
import app.page.main.TaskAdObserver
import app.page.main.TaskItemClickAction
import app.state.AppState
import app.ui.support.ListDividerDecoration
import app.ext.dpToPx
import app.ext.navigate
import app.ext.setOnClick
import com.google.android.material.button.MaterialButton
import com.open.pxt.R
import com.open.pxt.datasource.entity.BannerEntity
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.vm.SettingVm
import com.open.pxt.widget.TipDialog
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import javax.inject.Inject

class TaskFragment : Hilt_TaskFragment<SettingVm>(R.layout.fragment_task), ActionCallback {

    @Inject
    lateinit var mAdHelper: AdHelper

    /**
     * Lazy so that requireContext is called only on first use, which must come after the fragment
     * is attached; the animation is loaded once and handed to the single adapter.
     */
    private val adapterLazy = lazy {
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.btn_scale)
        TaskActionAdapter(anim)
    }
    val adapter by adapterLazy
    /**
     * Lazy for the same reason, since getString needs an attached context; the one dialog is
     * reused, and handleAsync rewrites its coinText before each show.
     */
    private val tipDialogLazy = lazy {
        TipDialog(
            getString(R.string.congratulations_get_gold), null, null,
            R.drawable.bg_signin_success_dialog, null, 22
        )
    }
    val tipDialog by tipDialogLazy

    /** The banners last shown, in the banner's order. */
    private var bannerList: List<BannerEntity> = emptyList()

    /** The banner hands a listener only to the adapter it has, so each new adapter is given this one too. */
    private val bannerListener = object : OnBannerListener<Any> {
        override fun OnBannerClick(data: Any?, position: Int) {
            // The banner holds only the pictures, so the tapped position picks the entity; a position past the list
            // throws here. Items with a null or empty url do nothing.
            val item = bannerList[position]
            if (item.url.isNullOrEmpty().not()) {
                this@TaskFragment.navigate(
                    "/app/common/webView",
                    binder = { it.withString("url", item.url) }
                )

            }
        }
    }

    /**
     * The order here is the order the base class receives the three sources.
     */
    private val sourcesLazy = lazy {
        // Built on first call, so viewModel is not read while the fragment is being constructed.
        mutableListOf(
            viewModel.taskState,
            viewModel.bannerState,
            viewModel.daySignState)
    }
    override fun getLiveDataList(): List<ResultLiveData<*>> = sourcesLazy.value
    
    override fun onAfterObserve() {
        // Skipped when showGoldLiveData is null; otherwise each emission rebinds every row.
        AppState.showGoldLiveData?.observe(this, Observer {
            adapter.notifyDataSetChanged()
        })
        AppState.adLiveData.observe(this, TaskAdObserver<Any>(this))
       // Loads are requested only after both observers are in place.
       onAction()
    }

    override suspend fun handleAsync(what: Int, value: Any?) {
        when (what) {
            // task list
            15 -> {
                // A null value is passed straight to submitList.
                val list = value as List<TaskEntity>?
                adapter.submitList(list)
                // Forces a full redraw even when submitList finds no difference, since row state
                // also depends on AppState.showGoldLiveData.
                adapter.notifyDataSetChanged()
            }
            // banner list
            2 -> {
                val banners = value as List<BannerEntity>?
                bannerList = banners.orEmpty()
                // A null pic becomes an empty string instead of being dropped, so image positions
                // match bannerList positions; for example, banners [A, B with a null pic] give
                // images [A.pic, ""], and a tap at position 1 still finds B.
                val images = banners?.map { item ->
                    item.pic ?: ""
                }
                requireView().findViewById<CardView>(ViewIds.cvBannerTask).visibility =
                    if (images?.isNotEmpty() == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                // With no images the card is hidden and the carousel keeps its previous adapter.
                if (!images.isNullOrEmpty()) {
                    val adapter = BannerImageAdapter(images)
                    requireView().findViewById<Banner<String, BannerImageAdapter>>(R.id.banner).setAdapter(adapter).start()
                    requireView().findViewById<Banner<Any, *>>(R.id.banner).setOnBannerListener(bannerListener)
                }
            }
            // day sign result
            31 -> {
                // Only a true showGoldLiveData shows data.msg, which falls back to the default
                // string when msg or the whole value is null; a null or false flag uses the fixed
                // text.
                val data = value as UserDaySignEntity?
                tipDialog.coinText =
                    if (AppState.showGoldLiveData?.value == true) {
                        data?.msg ?: getString(R.string.congratulations_get_gold)
                    } else {
                        "成功"
                    }

                tipDialog.showSafely(childFragmentManager)
            }
        }
    }



    override fun initView(view: View) {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.rvList)
        // Each bound holder gets a new click action on its btAction button that carries that
        // holder.
        adapter.setCustomListener { holder, _ ->
            val actionButton = holder.itemView.findViewById<MaterialButton>(R.id.btAction)

            actionButton.setOnClick(action = TaskItemClickAction(this@TaskFragment, holder))
        }
        recyclerView.adapter = adapter
        // 12 dp, converted to pixels, pads both ends of each divider.
        val spacingPx = dpToPx(requireActivity(), 12f)
        recyclerView.addItemDecoration(
            ListDividerDecoration(
                space = 2,
                color = ContextCompat.getColor(requireContext(), R.color.gray_white),
                paddingStart = spacingPx,
                paddingEnd = spacingPx
            )
        )
        val banner = requireView().findViewById<Banner<*, *>>(R.id.banner)
        // Configured once here; handleAsync later replaces only the adapter and the listener.
        banner
            .addBannerLifecycleObserver(this)
            .setIndicatorNormalColorRes(R.color.gray_light)
            .setIndicatorSelectedColorRes(R.color.colorPrimary)
            .setIndicator(CircleIndicator(requireContext()))
            .setOnBannerListener(bannerListener)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a cancel, leaves the task untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == 1002 || requestCode == 1003) {
            performSign()
        }
    }

    override fun onAction() {
        // Both loads are requested again on every call; onAfterObserve makes the first call.
        viewModel.getTaskList("1")
        viewModel.getBanner("4")
    }

    fun performSign() {
        // pendingCount is used as an index into currentList and must be below its size, or the
        // lookup throws.
        val position = adapter.pendingCount
        val task = adapter.currentList[position]

        // Without a token nothing is requested. The list reload is sent before goldAdd, and
        // goldAdd is skipped when the task or its id is null.
        if (!AppState.token.isNullOrEmpty()) {
            viewModel.getTaskList("1")

            val taskId = task?.id?.toInt() ?: return
            viewModel.goldAdd(taskId)
        }
    }
}
