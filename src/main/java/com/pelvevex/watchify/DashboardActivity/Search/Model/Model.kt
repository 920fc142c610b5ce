package com.pelvevex.watchify.DashboardActivity.Search.Model

/**
 * A recent search as SearchAdapter records it: the title's TMDB id and type.
 */
data class Model(
    val contentId: String? = null,
    val contentType: String? = null
)
