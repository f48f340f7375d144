/*
 * Shows the user's trees in a RecyclerView along with their coin balance. onPageReady requests the
 * tree list and the user info. treeList, exchangeState and the user-info state are registered
 * through getLiveDataList. handleAsync switches on the tag: it fills the adapter, updates the coin
 * label, or shows the tip dialog and reloads the user info.
 */
package com.open.pxt.page.tree

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.open.pxt.R
import app.history.ui.TreeAdapter
import app.core.base.util.NumberFormatter
import com.open.pxt.datasource.entity.TreeEntity
import d.a.a.p.tree.PlantRouteAction
import d.a.a.p.tree.PlantRouteHost
import d.a.a.p.tree.TreeButtonHost
import d.a.a.p.tree.TreeButtonBinder
import com.open.pxt.datasource.entity.UserInfoEntity
import com.open.pxt.vm.TreeVm
import com.open.pxt.widget.TipDialog

@Route(path = "/app/tree/list")
class TreeListActivity : Hilt_TreeListActivity<TreeVm>(R.layout.activity_tree_list) {
    private val rvList get() = findViewById<RecyclerView>(R.id.rvList)
    private val tvCoin get() = findViewById<TextView>(R.id.tvCoin)

    /**
     * Created on first use and reused for each tree-obtained result; its action routes through a
     * PlantRouteHost bound to this activity.
     */
    private val tipDialog: Lazy<TipDialog> = lazy {
        TipDialog(
            null, null, null, R.drawable.bg_tree_dialog_get,
            PlantRouteAction(PlantRouteHost(this@TreeListActivity)), 7
        )
    }

    val adapter by lazy {
        // The button binder receives both the adapter and a host wrapping this activity.
        TreeAdapter().apply { setCustomListener(TreeButtonBinder(this, TreeButtonHost(this@TreeListActivity))) }
    }

    private val items by lazy {
        viewModel.run { listOf(treeList, exchangeState, getUserInfoState()) }
    }

    override fun onPageReady() {
        viewModel.getTreeList()
        viewModel.getUserInfo()
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.let {
                val decorView = it.decorView
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        rvList.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST")
    override suspend fun handleAsync(tag: Int, data: Any?) {
        when (tag) {
            // a tree was obtained
            27 -> {
                // Falls back to the stock congratulations string when the result carries no data.
                tipDialog.value.coinText = data?.toString() ?: getString(R.string.congratulations_get_a_tree)
                tipDialog.value.showSafely(supportFragmentManager)
                // Reloads the user info so the coin label reflects the new tree; the reply comes
                // back as tag 4.
                viewModel.getUserInfo()
            }
            // tree list loaded
            26 -> adapter.submitList(data as List<TreeEntity>)
            // user info loaded
            4 -> {
                (data as UserInfoEntity).run { tvCoin.text = "当前拥有金币：${accountBalance?.let { NumberFormatter.format2(it) } ?: "0"}" }
                // Rebinds every row once the user info arrives, not only the coin label; a null
                // balance shows as "0".
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLiveDataList() = items
}
