/*
 * Counts reactions by code from a query result into a shared map. It turns each count into a
 * percentage of the total and shows codes 1, 2 and 3 in the activity's three text views and
 * progress bars. The map is not cleared, so counts from earlier calls add up.
 */
package com.pelvevex.watchify.DetailPageActivity

import com.google.firebase.firestore.QuerySnapshot

internal class ReactionPercentageHandler(
    private val reactionCounts: MutableMap<Int, Int>,
    private val activity: DetailActivity
) :
    (QuerySnapshot) -> Unit {
    public override fun invoke(reactionsSnapshot: QuerySnapshot) {
        val reactionIterator = reactionsSnapshot.iterator()

        while (reactionIterator.hasNext()) {
            val doc = reactionIterator.next()
            // Documents without a reaction field are skipped and do not count toward the total.
            val reactionCode = doc.getLong("reaction")?.toInt()

            if (reactionCode != null) {
                reactionCounts[reactionCode] = (reactionCounts[reactionCode] ?: 0) + 1
            }
        }

        val totalReactions: Float = reactionCounts.values.sum().toFloat()

        val reactionPercentages: MutableMap<Int?, Float> = LinkedHashMap<Int?, Float>(reactionCounts.size)

        for (entry in reactionCounts.entries) {
            val reactionCode = entry.key
            val count = entry.value
            // For example, counts {1: 3, 2: 1} give a total of 4, so 75 and 25; code 3, which is
            // absent, shows 0. An empty map never reaches this division.
            val percentage = count.toFloat() / totalReactions * 100
            reactionPercentages[reactionCode] = percentage
        }

        activity.updateTextViewWithPercentage(
            activity.binding.lovedItPercentage,
            reactionPercentages[1] ?: 0f,
            activity.binding.lovedItPBar
        )
        activity.updateTextViewWithPercentage(
            activity.binding.enjoyedPercentages,
            reactionPercentages[2] ?: 0f,
            activity.binding.enjoyedPBar
        )
        activity.updateTextViewWithPercentage(
            activity.binding.mixedPercentages,
            reactionPercentages[3] ?: 0f,
            activity.binding.mixedPBar
        )
    }
}
