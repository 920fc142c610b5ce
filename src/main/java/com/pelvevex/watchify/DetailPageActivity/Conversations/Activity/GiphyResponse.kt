/*
 * Pairs one page of GIF results with the SDK's paging details.
 */
package com.pelvevex.watchify.DetailPageActivity.Conversations.Activity

import com.giphy.sdk.core.models.Pagination

data class GiphyResponse(
    val data: List<GifData>,
    val pagination: Pagination
)
