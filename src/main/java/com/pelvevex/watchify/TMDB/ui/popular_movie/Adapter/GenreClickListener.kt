/*
 * Callback through which GenreFilterAdapter reports the genre chip that was tapped.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie.Adapter

import com.pelvevex.watchify.DetailPageActivity.Genre

interface GenreClickListener {
    fun onGenreClick(genre: Genre)
}
