package app.history.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.MixedAdapter
import app.ext.loadImage
import app.ui.support.ListDividerDecoration
import com.open.pxt.R
import com.open.pxt.datasource.entity.FeedbackHistoryEntity

class FeedbackHistoryAdapter(childItemDecoration : ListDividerDecoration)
    : MixedAdapter<FeedbackHistoryEntity>() {
    val feedbackMap: HashMap<String, QuestionHelpAdapter> by lazy { HashMap() }
    val decoration = childItemDecoration

    init {
        itemView { _, index, data ->
            R.layout.item_feedback_history
        }

        binding(FeedbackHistoryEntity::class) { _, holder, _, data, _ ->
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.name ?: ""
            holder.itemView.findViewById<ImageView>(R.id.ivImage).loadImage(data.iconUrl, R.drawable.ic_feedback_new_user, R.drawable.ic_feedback_new_user)
            // a recycled holder already carries the decoration
            holder.itemView.findViewById<RecyclerView>(R.id.rvList).removeItemDecoration(decoration)
            holder.itemView.findViewById<RecyclerView>(R.id.rvList).addItemDecoration(decoration)
            // Adapters are keyed by name, and rows with a null name share the "" entry.
            if (!feedbackMap.containsKey(data.name ?: "")) {
                feedbackMap[data.name ?: ""] = QuestionHelpAdapter().apply {
                    submitList(data.feedbackList)
                    setItemClickListener(QuestionHelpClickHandler.INSTANCE)
                }
            }
            // The same child adapter is reattached whenever its row is bound again, with the
            // row's newest feedbackList.
            holder.itemView.findViewById<RecyclerView>(R.id.rvList).adapter = feedbackMap[data.name ?: ""]?.apply { submitList(data.feedbackList) }
        }
    }
}
