package com.pelvevex.watchify.DetailPageActivity

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.QuerySnapshot

import kotlin.jvm.internal.Lambda

/**
 * Deletes every document in the snapshot, sending one request per document.
 */
object NotificationDeleter : Lambda<Unit>(1), Function1<QuerySnapshot, Unit> {
    override fun invoke(notificationSnapshot: QuerySnapshot) {
        for (doc in notificationSnapshot.documents) {
            val docRef = doc.reference

            // Each delete is independent, so a failed one does not stop the rest.
            docRef.delete().addOnSuccessListener(DeleteDoneHandler).addOnFailureListener(OnFailureListener { })
        }
    }
}
