/*
 * Turns one cineFeed document into a row model in which every field except the id may be null.
 */
package com.pelvevex.watchify.CineReelActivity

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot

/**
 * One post of the cineFeed collection. viewType picks the row: 1 article, 2 title card,
 * 3 upcoming title, 4 ad.
 */
data class CineList(
    val viewType: Int?,
    val docId: String? = null,
    val contentId: Number? = null,
    val contentType: String? = null,
    val createdAt: Timestamp? = null,
    val date: Timestamp? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val chipText: String? = null,
    val imageUrl: String? = null,
    val logoUrl: String? = null,
    val articleUrl: String? = null
) {
    companion object {
        /**
         * Reads each field by its Firestore name; absent fields become null, viewType is narrowed
         * from Long to Int, and docId is the document's own id rather than a field.
         */
        fun from(document: DocumentSnapshot) = CineList(
            document.getLong("viewType")?.toInt(),
            document.id,
            document.getLong("contentId"),
            document.getString("contentType"),
            document.getTimestamp("createdAt"),
            document.getTimestamp("date"),
            document.getString("title"),
            document.getString("subTitle"),
            document.getString("chipText"),
            document.getString("imageUrl"),
            document.getString("logoUrl"),
            document.getString("articleUrl")
        )
    }
}
