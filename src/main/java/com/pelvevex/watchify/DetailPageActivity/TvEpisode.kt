/*
 * Holds one episode's details, with stillPath, runtime, episode and season numbers nullable and
 * voteAverage kept as a string.
 */
package com.pelvevex.watchify.DetailPageActivity

data class TvEpisode(
    val id: Int,
    val name: String,
    val overview: String,
    val stillPath: String?,
    val voteAverage: String,
    val runtime: Int?,
    val episodeNumber: Int?,
    val seasonNumber: Int?,
    val episodeAirDate: String
)
