package com.pelvevex.watchify.TMDB.data.vo

import com.google.gson.annotations.SerializedName

/** A movie or TV show of a TMDB list page (TV shows carry their title as "name"). */
data class Movie(
    val id: Int,
    @SerializedName(value = "title", alternate = ["name"])
    val title: String,
    @SerializedName("poster_path")
    val posterPath: String?
)

data class MovieResponse(
    val page: Int,
    val results: List<Movie>,
    @SerializedName("total_pages")
    val totalPages: Int
)
