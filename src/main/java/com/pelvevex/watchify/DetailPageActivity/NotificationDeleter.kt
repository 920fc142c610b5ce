/*
 * Deletes every document in a notification query result, sending one delete request per document;
 * both success and failure are ignored.
 */
package com.pelvevex.watchify.DetailPageActivity

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.QuerySnapshot

object NotificationDeleter : (QuerySnapshot) -> Unit {
    override fun invoke(notificationSnapshot: QuerySnapshot) {
        for (doc in notificationSnapshot.documents) {
            val docRef = doc.reference

            docRef.delete().addOnSuccessListener(DeleteDoneHandler).addOnFailureListener(OnFailureListener { })
        }
    }
}
