/*
 * Groups a GIF's renditions, of which only the original is held.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Activity

data class GifImages(
    val original: GifImage
)
