/*
 * Holds one GIF's id, its title and its image renditions.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Activity

data class GifData(
    val id: String,
    val title: String,
    val images: GifImages
)
