/*
 * One GIF rendition, giving its URL and its pixel width and height.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Activity

data class GifImage(
    val url: String,
    val width: Int,
    val height: Int
)
