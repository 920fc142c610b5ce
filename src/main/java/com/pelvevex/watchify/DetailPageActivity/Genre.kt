package com.pelvevex.watchify.DetailPageActivity

/**
 * One genre of a title's TMDB details, shown as a chip by GenreAdapter.
 */
data class Genre(val id: Int, val name: String)
