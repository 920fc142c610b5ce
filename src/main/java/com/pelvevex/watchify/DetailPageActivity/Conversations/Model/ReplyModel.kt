/*
 * Holds one reply's text, the ids tying it to a comment, post and content, its owner and creation
 * time; every field defaults to null.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Model

import java.util.Date

class ReplyModel(
    val reply: String? = null,
    val userId: String? = null,
    val contentId: String? = null,
    val commentId: String? = null,
    val postId: String? = null,
    val commentOwner: String? = null,
    val replyId: String? = null,
    val createdAt: Date? = null
)
