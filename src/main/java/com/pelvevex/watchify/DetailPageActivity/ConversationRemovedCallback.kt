package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView

/**
 * Success callback that removes a conversation from the activity's list.
 *
 * This implementation updates the conversation list in the activity
 * by removing the item at the given position and notifying the adapter.
 *
 * @property position The index of the conversation to remove from the list.
 * @property activity The [TvShowDetailActivity] instance where the data and adapter are managed.
 */
internal class ConversationRemovedCallback(
    private val position: Int,
    private val activity: TvShowDetailActivity
) : (Void?) -> Unit {

    /**
     * Called when the operation is successful.
     * Removes the item from the local list and notifies the adapter of the removal.
     *
     * @param result Result of the operation (not used).
     */
    override fun invoke(result: Void?) {
        // -1 is skipped because removeAt(-1) would throw.
        if (position != RecyclerView.NO_POSITION) {
            // The list must shrink before notifyItemRemoved so the adapter sees the new size when
            // it rebinds.
            activity.dataList.removeAt(position)
            activity.mConversationAdapter.notifyItemRemoved(position)
        }
    }
}
