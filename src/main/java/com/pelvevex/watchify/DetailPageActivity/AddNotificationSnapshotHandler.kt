package com.pelvevex.watchify.DetailPageActivity

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.QuerySnapshot

/**
 * Handler for the result of the query for an existing notification.
 *
 * If the query result is empty, it adds a new notification to [activityFeedRef]
 * with the provided content details.
 *
 * @param contentId The ID of the content for which the notification is created.
 * @param uid The UID of the user stored with the notification.
 * @param type The type of notification.
 * @param activity The instance of `TvShowDetailActivity`, used to access `contentType`.
 * @param activityFeedRef The Firestore reference to the activity feed collection.
 */
internal class AddNotificationSnapshotHandler(
    private val contentId: Int?,
    private val uid: String?,
    private val type: String,
    private val activity: TvShowDetailActivity,
    private val activityFeedRef: CollectionReference
) : (QuerySnapshot) -> Unit {

    /**
     * Called with the result of the Firestore query.
     * If it is empty, a new notification is created.
     *
     * @param querySnapshot The QuerySnapshot containing the result of the Firestore query.
     */
    override fun invoke(querySnapshot: QuerySnapshot) {
        // A notification is written only when the query returned no documents, so an existing
        // match stops a duplicate entry. A null contentId or uid is stored as the string "null"
        // because toString() is called on a nullable value. createdAt comes from the server clock,
        // not the device.
        if (querySnapshot.isEmpty) {
            // Create the new notification object
            val activityData = hashMapOf(
                "id" to contentId.toString(),
                "userId" to uid.toString(),
                "type" to type,
                "contentType" to activity.contentType,
                "createdAt" to FieldValue.serverTimestamp()
            )

            // Add the new notification to the Firestore collection
            activityFeedRef.add(activityData)
                .addOnSuccessListener(IgnoreDocumentReferenceCallback)
                .addOnFailureListener { }
        }
    }
}
