/*
 * Holds one comment's text, linked ids, owner and creation time; every field defaults to null, and
 * as a data class it gets value equality.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Model

import java.util.Date

data class CommentModel(
    val comment: String? = null,
    val userId: String? = null,
    val contentId: String? = null,
    val commentId: String? = null ,
    val postId: String? = null,
    val commentOwner: String? = null,
    val replyId : String? = null,
    val createdAt: Date? = null
)
