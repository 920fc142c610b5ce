/*
 * One collection read from Firestore: document id, title, description, optional creation time.
 */
package com.pelvevex.watchify.DetailPageActivity.Collection

import com.google.firebase.Timestamp

data class CollectionItem(
    val collectionId: String,
    val title: String,
    val desc: String,
    val createdAt : Timestamp?

)
