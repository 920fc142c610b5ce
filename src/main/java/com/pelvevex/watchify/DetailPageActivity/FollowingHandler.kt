/*
 * Adds the ID of each document in a following query result to the shared list. If the list then
 * holds any IDs, it queries this content's seenBy collection for documents whose userId is in that
 * list and passes the matches to SeenByHandler. The list is only appended to, never cleared, so
 * IDs from earlier calls stay in it.
 */
package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.pelvevex.watchify.getWhereIn

internal class FollowingHandler(
    private val followingList: ArrayList<String>,
    private val db: FirebaseFirestore,
    private val activity: DetailActivity,
    private val contentId: Int,
    private val watchedByView: RecyclerView
) : (QuerySnapshot) -> Unit {
    public override fun invoke(followingSnapshot: QuerySnapshot) {
        for (document in followingSnapshot.getDocuments()) {
            val userId = document.getId()
            followingList.add(userId)
        }

        // An empty list skips the seenBy query, so nothing is shown and nothing is logged.
        if (!followingList.isEmpty()) {
            db.collection("contentData").document(activity.contentType)
                .collection(contentId.toString()).document("userActivities")
                .collection("seenBy")
                .getWhereIn("userId", followingList)
                .addOnSuccessListener(SeenByHandler(db, activity, contentId, watchedByView)).addOnFailureListener(
                    OnFailureListener { e: Exception ->
                        println(
                            "Failed to query 'seenRef': $e"
                        )
                    })
        }
    }
}
