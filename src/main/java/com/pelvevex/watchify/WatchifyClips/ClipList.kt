/*
 * Holds one clip record, built from a Firestore document by the clips activity.
 */
package com.pelvevex.watchify.WatchifyClips

import com.google.firebase.Timestamp

/**
 * viewType alone lacks a default, so callers must always pass it, even as null.
 */
data class ClipList(
    val viewType: Int?,
    val contentId: Number = 0,
    val contentType: String? = null,
    val createdAt: Timestamp? = null,
    val docId: String? = null,
    val videoUrl: String? = null
)
