/*
 * Adds an activity-feed notification document, but only when the query snapshot it receives is
 * empty. The new document records the content id, user id, given type, the activity's contentType
 * and a server timestamp.
 */
package com.pelvevex.watchify.DetailPageActivity

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.QuerySnapshot

internal class AddNotificationSnapshotCallback(
    private val contentId: Int?,
    private val uid: String?,
    private val type: String,
    private val activity: DetailActivity,
    private val activityFeedRef: CollectionReference
) : (QuerySnapshot) -> Unit {
    override fun invoke(querySnapshot: QuerySnapshot) {
        // A non-empty snapshot does nothing. The ids are built with string templates, so a null
        // contentId or uid is stored as the text "null".
        if (querySnapshot.isEmpty) {
            // createdAt is filled in by the Firestore server at write time, not by the device
            // clock.
            val notificationData = hashMapOf(
                "id" to "$contentId",
                "userId" to "$uid",
                "type" to type,
                "contentType" to activity.contentType,
                "createdAt" to FieldValue.serverTimestamp()
            )

            // Add the data to the collection
            activityFeedRef.add(notificationData)
                .addOnSuccessListener(AddNotificationDocumentCallback)
                .addOnFailureListener {
                }
        }
    }
}
