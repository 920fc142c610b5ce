package com.pelvevex.watchify.DetailPageActivity

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import kotlin.jvm.internal.Ref

/**
 * Takes the seenBy documents of the followed users and loads the profile of each followed user
 * who has seen this content.
 */
internal class SeenByHandler(
    private val db: FirebaseFirestore,
    private val activity: DetailActivity,
    private val contentId: Int,
    private val watchedByView: RecyclerView
) :
    (List<DocumentSnapshot>) -> Unit {
    override fun invoke(seenBySnapshot: List<DocumentSnapshot>) {
        // Number of followed users who have seen the content. Both handlers below receive it.
        val count: Int = seenBySnapshot.size
        if (!seenBySnapshot.isEmpty()) {
            // A single IntRef is shared by every WatchedByFriendCallback, so their separate
            // callbacks work on one value.
            val usersProcessed = Ref.IntRef()
            val firstUserId = seenBySnapshot[0].id
            // The first document's user also gets a WatchedByProfileCallback. The loop below fetches that
            // same user again.
            db.collection("userData").document(firstUserId).get().addOnSuccessListener(
                WatchedByProfileCallback(
                    activity,
                    count,
                    firstUserId
                )
            )


            // Itera sobre cada documento em 'seenBySnapshot'
            val documentIterator = seenBySnapshot.iterator()
            // Each get is a separate request, so nothing here fixes the order in which their
            // callbacks arrive.
            while (documentIterator.hasNext()) {
                val seenByDoc = documentIterator.next()
                val userId = seenByDoc.id

                db.collection("userData").document(userId).get().addOnSuccessListener(
                    WatchedByFriendCallback(
                        db,
                        activity,
                        contentId,
                        userId,
                        usersProcessed,
                        count,
                        watchedByView
                    )
                )

            }
        } else {
            println("No users have seen the content.")
        }
    }
}
