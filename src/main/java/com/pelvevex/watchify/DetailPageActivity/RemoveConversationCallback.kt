package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView

internal class RemoveConversationCallback(
    private val position: Int,
    private val activity: DetailActivity
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        // -1 means no position; then the list and adapter stay as they are.
        if(position != RecyclerView.NO_POSITION) {
            // Remove the item from your dataset and notify the adapter
            activity.dataList.removeAt(position)
            // The item is removed first so the adapter sees the shortened list.
            activity.mConversationAdapter.notifyItemRemoved(position)
        }
    }

}
