package com.open.pxt.page.tree

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.MixedAdapter
import app.ext.getColorCompat
import app.ext.loadImage
import app.ext.setOnClick
import app.history.ui.TaskActionAdapter
import app.viewmodel.launch
import app.vm.coroutines.TreesPlantCollectGoldCall
import app.vm.coroutines.UserPlantTreesCoroutine
import com.alibaba.android.arouter.facade.annotation.Route
import com.open.pxt.R
import com.open.pxt.datasource.entity.TaskEntity
import com.open.pxt.datasource.entity.TreeConfigEntity
import com.open.pxt.datasource.entity.UserDaySignEntity
import com.open.pxt.datasource.entity.UserPlantTreeEntity
import com.open.pxt.vm.TreeVm
import com.open.pxt.widget.TreeDialog
import d.a.a.p.tree.CoinCountDownTimer
import d.a.a.p.tree.TaskClickAction
import d.a.a.p.tree.TreeListHost
import d.a.a.p.tree.TreeListRouteAction

/**
 * The user's tree: collecting its gold once per interval (a countdown on the coin button), the tree
 * tasks, and the way to the tree list.
 */
@Route(path = "/app/tree/plant")
class TreePlantActivity : Hilt_TreePlantActivity<TreeVm>(R.layout.activity_tree_plant) {

    /** The coin button's countdown to the next collection. */
    @JvmField
    var countDownTimer: CountDownTimer? = null

    /** The task row last tapped; its gold is claimed when the task's page comes back OK. */
    @JvmField
    var clickPosition = DEFAULT_INDEX

    /**
     * Lazy because loadAnimation needs the activity's context, which a property initialiser would
     * run before.
     */
    private val adapter by lazy { TaskActionAdapter(AnimationUtils.loadAnimation(this, R.anim.btn_scale)) }

    /** Offered when no tree is planted yet: its button opens the tree list. */
    private val treeDialog by lazy {
        TreeDialog("还没有种树，先兑换一棵树苗吧", null, TreeListRouteAction(TreeListHost(this)), 2)
    }

    /**
     * Null until type 32 delivers a planted tree, and it stays null when none is planted.
     */
    private var treeId: Int? = null
    private var gold = 0

    override fun getLiveDataList() =
        viewModel.run { listOf(plantTreeState, planTreeConfigState, taskListState, collectGoldState, getDaySignState()) }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // Each row's button gets its click action as the row is bound.
        adapter.setCustomListener(TaskItemBindAction(adapter, this))
        findViewById<RecyclerView>(R.id.rvTask).adapter = adapter
        findViewById<View>(R.id.btCoin).setOnClick {
            // With no tree loaded there is nothing to collect, so taps do nothing until treeId is
            // set.
            val id = treeId ?: return@setOnClick
            // gold is the amount picked in startCountDown. It is 0 until the config has arrived.
            viewModel.launch(viewModel.collectGoldState, TreesPlantCollectGoldCall(viewModel, gold, id))
        }
        findViewById<View>(R.id.tvTreeList).setOnClick(action = TreeListRouteAction(TreeListHost(this)))
    }

    override fun onPageReady() {
        loadTree()
        // The gold tasks (type "1"), as on the task tab.
        viewModel.loadTasks("1")
    }

    private fun loadTree() {
        viewModel.launch(viewModel.plantTreeState, UserPlantTreesCoroutine(viewModel))
        viewModel.getPlanTreeConfig()
    }

    override suspend fun handleAsync(type: Int, value: Any?) {
        when (type) {
            32 -> {
                val plant = value as UserPlantTreeEntity?
                val tree = plant?.treeInfo
                treeId = tree?.id
                if (tree == null) treeDialog.showSafely(supportFragmentManager)
                // Prefers imageInUrl and falls back to imageUrl. With no tree, null is loaded.
                findViewById<ImageView>(R.id.ivTree).loadImage(tree?.imageInUrl ?: tree?.imageUrl)
                findViewById<TextView>(R.id.tvTree).text =
                    if (tree == null) "还没有种树"
                    else "${tree.imageName ?: ""}  已收获${plant.plantInfo?.treeGold ?: "0"}金币"
            }
            // A null config still starts a countdown, using TreeConfigEntity's default values.
            33 -> startCountDown(value as TreeConfigEntity? ?: TreeConfigEntity())
            15 -> adapter.submitList(value as List<TaskEntity>?)
            // gold collected from the tree
            28 -> {
                showToast(type, value as String?)
                // Also requests the config again, so the countdown restarts from the new
                // collection time.
                loadTree()
            }
            // a task's gold
            31 -> {
                showToast(type, (value as UserDaySignEntity?)?.msg)
                viewModel.loadTasks("1")
            }
        }
    }

    /**
     * Gold is offered again collectGoldIntervalTime minutes after the last collection; until then
     * the button counts down.
     */
    private fun startCountDown(config: TreeConfigEntity) {
        // Picks a random entry of goldNumbers on each call. An empty list or a null gold gives 0.
        gold = config.goldNumbers.randomOrNull()?.gold?.toInt() ?: 0
        findViewById<TextView>(R.id.tvCoin1).text = "+$gold"
        val last = config.lastCollectGoldTime ?: 0L
        // Converts minutes to milliseconds. For example, "30" gives 1,800,000 ms, and a
        // non-numeric value counts as 0.
        val interval = (config.collectGoldIntervalTime.toLongOrNull() ?: 0L) * 60_000L
        // For example, last collection at 10:00, a 30-minute interval and now 10:20 leave 600,000
        // ms. The value is negative once the interval has passed.
        val remaining = last + interval - System.currentTimeMillis()
        // The old timer must be cancelled before it is replaced, or both would tick on the same
        // button.
        countDownTimer?.cancel()
        // Resets the coin button to its waiting state before the new timer starts. The timer ticks
        // every 1000 ms.
        findViewById<View>(R.id.tvCoin1).visibility = View.GONE
        findViewById<View>(R.id.btCoin).run {
            isEnabled = false
            setBackgroundColor(getColorCompat(R.color.gray_light))
        }
        countDownTimer = CoinCountDownTimer(this, last, last + interval, remaining, remaining, 1000L).start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A task's page came back done (web page or jump 3000, ad 1000): claim the tapped task's
        // gold.
        if (resultCode == Activity.RESULT_OK && (requestCode == 3000 || requestCode == 1000)) {
            // clickPosition keeps its last value. getOrNull skips the claim if the list has since
            // shrunk below it.
            adapter.currentList.getOrNull(clickPosition)?.id?.let { viewModel.goldAdd(it) }
        }
    }

    override fun onDestroy() {
        // Cancelled so that no tick touches views after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /** Binds each task row's button to TaskClickAction. */
    class TaskItemBindAction(
        @JvmField val adapter: MixedAdapter<TaskEntity>,
        @JvmField val activity: TreePlantActivity
    ) : (MixedAdapter<TaskEntity>.ItemViewHolder, View) -> Unit {
        override fun invoke(holder: MixedAdapter<TaskEntity>.ItemViewHolder, view: View) {
            // Passes the holder so the tap can tell which row it came from.
            holder.itemView.findViewById<View>(R.id.btAction).setOnClick(action = TaskClickAction(this, holder))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
