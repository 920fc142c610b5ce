package com.pelvevex.watchify.DetailPageActivity

import com.google.firebase.firestore.DocumentReference

/**
 * Callback object to ignore the Firestore document reference after adding a notification.
 *
 * This callback is used in Firestore `addOnSuccessListener` to ignore the newly added
 * document reference when not needed to process further.
 */
internal object IgnoreDocumentReferenceCallback : (DocumentReference) -> Unit {
    /**
     * Empty body with no state, so one shared object can serve every add call.
     */
    override fun invoke(documentReference: DocumentReference) {}
}
