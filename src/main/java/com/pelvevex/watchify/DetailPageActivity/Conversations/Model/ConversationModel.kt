/*
 * Holds one posted item's text, content URL and type, ids and creation time; every field is
 * nullable and defaults to null.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Model

import java.util.Date

class ConversationModel(
    val content: String? = null,
    val contentUrl: String? = null,
    val contentType: String? = null,
    val contentId: String? = null,
    val postId: String? = null,
    val userId: String? = null,
    val createdAt: Date? = null
)
