/*
 * Parent-supervision page for the jigsaw feature: it shows today's poem, today's task and a
 * history of supervised check-ins, and opens a JigsawDialog for a puzzle URL. onPageReady starts
 * three view-model loads and observes the app-wide ad LiveData. handleAsync switches on a numeric
 * command to decide which views its argument fills. Command 40 keeps the PunchEntity, and a later
 * RESULT_OK in onActivityResult uses its puzzleId to extract a puzzle.
 */
package com.open.pxt.page.jigsaw

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.history.ui.ParentTaskHistoryAdapter
import app.lifecycle.state.ResultLiveData
import app.ad.api.AdHelper
import app.page.ad.ParentAccompanyAdObserver
import app.page.ad.ParentAdNavigator
import app.page.ad.ParentAccompanyHost
import app.state.AppState
import app.ext.singleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.open.pxt.R
import com.open.pxt.datasource.entity.ParentTaskEntity
import com.open.pxt.datasource.entity.PoemEntity
import com.open.pxt.datasource.entity.PunchEntity
import com.open.pxt.vm.JigsawVm
import com.open.pxt.widget.JigsawDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app/jigsaw/parentAccompany")
class ParentAccompanyActivity : Hilt_ParentAccompanyActivity<JigsawVm>(R.layout.activity_jigsaw_parent_accompany) {
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    private val tvTitle get() = findViewById<TextView>(R.id.tvTitle)
    private val rvHistory get() = findViewById<RecyclerView>(R.id.rvHistory)
    private val btTodayTask get() = findViewById<View>(R.id.btTodayTask)
    private val tvPoemName get() = findViewById<TextView>(R.id.tvPoemName)
    private val tvPoemAuthor get() = findViewById<TextView>(R.id.tvPoemAuthor)
    private val tvContent1 get() = findViewById<TextView>(R.id.tvContent1)
    private val tvContent2 get() = findViewById<TextView>(R.id.tvContent2)
    private val tvTodayTask get() = findViewById<TextView>(R.id.tvTodayTask)
    private val llEmpty get() = findViewById<View>(R.id.llEmpty)
    private val JigsawDialog.btGetReward get() = findCachedView(R.id.btGetReward)

    /**
     * Set only by command 40; until then it stays null and onActivityResult does nothing.
     */
    private var punchEntity: PunchEntity? = null

    private val historyAdapter by lazy { ParentTaskHistoryAdapter() }

    /**
     * One dialog instance, reused by commands 37 and 40, each of which sets jigsawSite before
     * showing it.
     */
    private val jigsawDialog by lazy {
        JigsawDialog(ParentAdNavigator(ParentAccompanyHost(this)))
    }

    /**
     * Five holders returned by getLiveDataList; the list is built once, on first access.
     */
    private val dataSources by lazy {
        listOf(
            viewModel.poemHolder, // 古诗
            viewModel.stringHolder, // 今日任务
            viewModel.parentTaskHolder,
            viewModel.puzzleSiteHolder,
            viewModel.punchResult,
        )
    }

    override fun onPageReady() {
        viewModel.loadPoem() // 今日古诗
        viewModel.loadTodayTask() // 今日任务
        viewModel.loadPunchHistory() // 父母监督历史打卡记录

        AppState.adLiveData.observe(this, ParentAccompanyAdObserver(this))
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.parseColor("#f5ac88")

        // The existing navigation icon is tinted white in place; if there is none, the toolbar
        // stays without one.
        toolbar.navigationIcon = toolbar.navigationIcon?.apply {
            setTint(Color.WHITE)
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }

        tvTitle.text = title

        rvHistory.adapter = historyAdapter

        btTodayTask.singleClick {
            viewModel.callParents()
        }
    }

    @Inject
    lateinit var mAdHelper: AdHelper

    override suspend fun handleAsync(command: Int, arg: Any?) {
        when (command) {
            501 -> {
                (arg as PoemEntity?)?.apply {
                    // Missing parts become empty strings, so a null poemTwo with poemOne "A" shows
                    // "A, 。"; a null arg leaves all four views unchanged.
                    tvPoemName.text = "${this@apply.poemName ?: ""}"
                    tvPoemAuthor.text = "${this@apply.poemCountry ?: ""} ${this@apply.poemPerson ?: ""}"

                    tvContent1.text = "${this@apply.poemOne ?: ""}, ${this@apply.poemTwo ?: ""}。"
                    tvContent2.text = "${this@apply.poemThree ?: ""}, ${this@apply.poemFour ?: ""}。"
                }
            }

            38 -> {
                // The task button stays hidden until a task text arrives; a null arg would throw
                // on this cast.
                tvTodayTask.text = arg as String
                btTodayTask.visibility = View.VISIBLE
            }

            39 -> {
                @Suppress("UNCHECKED_CAST")
                (arg as List<ParentTaskEntity>?).run {
                    // A null or empty list hides the list and shows llEmpty; any entry reverses
                    // that, and the list is submitted either way.
                    rvHistory.visibility = if (isNullOrEmpty()) View.GONE else View.VISIBLE
                    llEmpty.visibility = if (rvHistory.visibility == View.VISIBLE) View.GONE else View.VISIBLE

                    historyAdapter.submitList(this)
                }
            }

            37 -> {
                this@ParentAccompanyActivity.jigsawDialog.apply {
                    jigsawSite = (arg as PunchEntity?)?.puzzleQuantityUrl ?: ""
                }.showSafely(supportFragmentManager)
                // The dialog's views exist only once it is shown.
                this@ParentAccompanyActivity.jigsawDialog.apply {
                    btGetReward.visibility = View.GONE
                }
            }

            40 -> {
                // Stored for onActivityResult; a null arg gives an empty jigsawSite. Unlike
                // command 37, this branch does not hide the reward button.
                this@ParentAccompanyActivity.punchEntity = arg as PunchEntity?
                this@ParentAccompanyActivity.jigsawDialog.apply {
                    jigsawSite = this@ParentAccompanyActivity.punchEntity?.puzzleQuantityUrl ?: ""
                }.showSafely(supportFragmentManager)
            }

            else -> Unit
        }
        return Unit
    }

    override fun getLiveDataList(): List<ResultLiveData<out Any>> {
        return dataSources
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK stops here, whatever its requestCode.
        if (resultCode != Activity.RESULT_OK) return

        // Needs a stored punchEntity with a puzzleId; the id is converted to Int and back to a
        // string before extractPuzzle.
        punchEntity?.puzzleId?.toInt()?.let {
            viewModel.extractPuzzle(it.toString())
        }
    }
}
