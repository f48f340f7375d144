/*
 * Binds each history row to a layout with a date label and a nested list. The nested list gets a
 * child adapter kept per date in coinMap, so rebinding a row reuses the same child adapter.
 */
package app.history.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.MixedAdapter
import com.open.pxt.R
import com.open.pxt.datasource.entity.CoinHistoryEntity

class CoinHistoryAdapter : MixedAdapter<CoinHistoryEntity>() {
    val coinMap: HashMap<String, AccountInfoAdapter> by lazy { HashMap() }

    init {
        itemView {
            _, index, data ->
            R.layout.item_coin_history
        }

        binding(CoinHistoryEntity::class) {
            _, holder, _, data, _ ->
            holder.itemView.findViewById<TextView>(R.id.tvDate).text = data.date ?: ""
            // Rows with a null date share the entry keyed by the empty string.
            if (!coinMap.containsKey(data.date ?: "")) {
                coinMap[data.date ?: ""] = AccountInfoAdapter()
            }
            holder.itemView.findViewById<RecyclerView>(R.id.rvList).adapter = coinMap[data.date ?: ""]?.apply {
                submitList(data.coinList)
            }
        }
    }
}
