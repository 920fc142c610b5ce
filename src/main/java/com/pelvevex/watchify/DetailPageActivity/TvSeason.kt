/*
 * Holds one season's details, with posterPath, seriesId and seasonNumber nullable.
 */
package com.pelvevex.watchify.DetailPageActivity

data class TvSeason(
    val id: Int,
    val name: String,
    val episodeCount: Int,
    val posterPath: String?,
    val seriesId: Int?,
    val seasonNumber: Int?,
    val airdate: String
)
