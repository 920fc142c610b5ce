/*
 * Success listener for added notification documents; it ignores the returned document reference.
 */
package com.pelvevex.watchify.DetailPageActivity

import com.google.firebase.firestore.DocumentReference

internal object AddNotificationDocumentCallback : (DocumentReference) -> Unit {
    override fun invoke(documentReference: DocumentReference) {
    }

}
