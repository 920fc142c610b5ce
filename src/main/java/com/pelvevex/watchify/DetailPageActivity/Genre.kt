package com.pelvevex.watchify.DetailPageActivity

/** A TMDB genre, as the genre lists and a title's details give it. */
data class Genre(
    val id: Int,
    val name: String
)
