package app.history.ui

import app.core.adapter.MixedAdapter
import com.open.pxt.R
import com.open.pxt.datasource.entity.CoinHistoryEntity
import kotlinx.android.synthetic.main.item_coin_history.view.*

class CoinHistoryAdapter : MixedAdapter<CoinHistoryEntity>() {
    val coinMap: HashMap<String, AccountInfoAdapter> by lazy { HashMap() }

    init {
        bindItemView {
            index, data ->
            R.layout.item_coin_history
        }

        bind<CoinHistoryEntity> {
            holder, _, data, _ ->
            holder.itemView.tvDate.text = data.date ?: ""
            // One child adapter is kept per date, so a recycled holder reuses the adapter for its
            // date. Rows with a null date all share the "" entry.
            if (!coinMap.containsKey(data.date ?: "")) {
                coinMap[data.date ?: ""] = AccountInfoAdapter()
            }
            // The list is submitted again on every bind, so the cached adapter follows the newest
            // coinList.
            holder.itemView.rvList.adapter = coinMap[data.date ?: ""]?.apply {
                submitList(data.coinList)
            }
        }
    }
}
