/*
 * Shows one puzzle's nine pieces and lets the user complete it once all are held. The puzzle id
 * comes from the JSON "jigsaw" extra. getPuzzleSite loads the puzzle when the page is ready.
 * handleAsync draws type 36 results through showPieces, and for type 47, completion, it shows the
 * message and loads the puzzle again.
 */
package com.open.pxt.page.jigsaw

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.api.AdHelper
import app.ext.fromJson
import app.ext.setOnClick
import app.history.ui.JigsawAdapter
import app.page.ad.JigsawAdObserver
import app.state.AppState
import app.viewmodel.launch
import app.vm.coroutines.CompletePuzzleCall
import com.alibaba.android.arouter.facade.annotation.Route
import com.open.pxt.R
import com.open.pxt.datasource.entity.JigsawEntity
import com.open.pxt.datasource.entity.JigsawInfoEntity
import com.open.pxt.vm.JigsawVm
import javax.inject.Inject

/**
 * One puzzle: its nine pieces (owned ones in colour, missing ones in gray), and completing it for
 * its reward.
 */
@Route(path = "/app/jigsaw")
class JigsawActivity : Hilt_JigsawActivity<JigsawVm>(R.layout.activity_jigsaw) {

    @Inject
    lateinit var mAdHelper: AdHelper

    /** The puzzle chosen on the accompany tab; ARouter's withObject sends it as JSON under "jigsaw". */
    private val puzzleId by lazy {
        // Read lazily on first use, after the intent is available; the same id serves loading and
        // completing.
        intent.getStringExtra("jigsaw").fromJson<JigsawEntity>()?.id.toString()
    }

    private val adapter = ColorStateList.valueOf(Color.TRANSPARENT).let { JigsawAdapter(it, it) }

    override fun getLiveDataList() = listOf(viewModel.jigsawInfoHolder, viewModel.objectHolder)

    override fun onPrepare(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rvPieces).adapter = adapter
        findViewById<View>(R.id.btComplete).setOnClick {
            // The completion call's result lands in objectHolder; the button is only enabled once
            // all nine pieces are owned.
            viewModel.launch(viewModel.objectHolder, CompletePuzzleCall(viewModel, puzzleId))
        }
    }

    override fun onPageReady() {
        AppState.adLiveData.observe(this, JigsawAdObserver(this))
        viewModel.getPuzzleSite(puzzleId)
    }

    override suspend fun handleAsync(type: Int, value: Any?) {
        when (type) {
            // A null value reaches showPieces, which then draws nothing.
            36 -> showPieces(value as JigsawInfoEntity?)
            // completed: the reward's message, then the pieces that are left
            47 -> {
                // The message is the "msg" entry when the value is a map; otherwise null is
                // passed.
                showToast(type, (value as? Map<*, *>)?.get("msg")?.toString())
                viewModel.getPuzzleSite(puzzleId)
            }
        }
    }

    private fun showPieces(info: JigsawInfoEntity?) {
        val site = info?.pxtTaskPuzzleSites?.firstOrNull() ?: return
        val log = info.pxtTaskPuzzleLogs?.firstOrNull()
        // Counts are empty when there is no log, and a null quantity counts as 0; with an empty
        // list, getOrElse gives 0 for every piece, so all nine show gray.
        val counts = log?.run {
            listOf(imageOneQuantity, imageTwoQuantity, imageThreeQuantity, imageFourQuantity,
                imageFiveQuantity, imageSixQuantity, imageSevenQuantity, imageEightQuantity,
                imageNineQuantity)
        }.orEmpty().map { it ?: 0 }
        val pieces = site.run {
            listOf(imageOne to imageOneGray, imageTwo to imageTwoGray, imageThree to imageThreeGray,
                imageFour to imageFourGray, imageFive to imageFiveGray, imageSix to imageSixGray,
                imageSeven to imageSevenGray, imageEight to imageEightGray, imageNine to imageNineGray)
        }
        // Piece i pairs with quantity i: with counts 2, 0, 1, ... piece one shows its image, piece
        // two its gray version and piece three its image.
        adapter.submitList(pieces.mapIndexed { i, (image, gray) ->
            JigsawEntity(imageShow = if (counts.getOrElse(i) { 0 } > 0) image else gray)
        })
        // Counts distinct pieces held, not copies: quantities 3, 0, 0, ... give 1.
        val owned = counts.count { it > 0 }
        findViewById<TextView>(R.id.tvName).text = site.imageName
        findViewById<TextView>(R.id.tvCount).text =
            "已集齐 $owned/9 块碎片，已完成 ${log?.completePuzzleCount ?: 0} 次"
        // Completing takes one of each of the nine pieces.
        findViewById<View>(R.id.btComplete).isEnabled = owned == 9
    }
}
