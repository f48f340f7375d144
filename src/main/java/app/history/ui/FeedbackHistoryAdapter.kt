package app.history.ui

import app.core.adapter.MixedAdapter
import app.ext.loadImageWithPlaceholders
import app.ui.support.ListDividerDecoration
import com.open.pxt.R
import com.open.pxt.datasource.entity.FeedbackHistoryEntity
import kotlinx.android.synthetic.main.item_feedback_history.view.*

class FeedbackHistoryAdapter(childItemDecoration : ListDividerDecoration)
    : MixedAdapter<FeedbackHistoryEntity>() {
    val feedbackMap: HashMap<String, QuestionHelpAdapter> by lazy { HashMap() }
    val decoration = childItemDecoration

    init {
        bindItemView { index, data ->
            R.layout.item_feedback_history
        }

        bind<FeedbackHistoryEntity> { holder, _, data, _ ->
            holder.itemView.tvTitle.text = data.name ?: ""
            holder.itemView.ivImage.loadImageWithPlaceholders(data.iconUrl, R.drawable.ic_feedback_new_user, R.drawable.ic_feedback_new_user)
            // a recycled holder already carries the decoration
            holder.itemView.rvList.removeItemDecoration(decoration)
            holder.itemView.rvList.addItemDecoration(decoration)
            // Adapters are keyed by name, and rows with a null name share the "" entry. The list
            // is submitted only when the adapter is first created, so later changes to
            // feedbackList for a cached name are not shown.
            if (!feedbackMap.containsKey(data.name ?: "")) {
                feedbackMap[data.name ?: ""] = QuestionHelpAdapter().apply {
                    submitList(data.feedbackList)
                    setItemClickListener(QuestionHelpClickHandler.instance)
                }
            }
            // The same child adapter is reattached whenever its row is bound again.
            holder.itemView.rvList.adapter = feedbackMap[data.name ?: ""]
        }
    }
}
