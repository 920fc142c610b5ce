/*
 * The list view model, run over TvPagedListRepository for TV shows.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie

class MainActivityTvShowViewModel(tvRepository: TvPagedListRepository) : MainActivityViewModel(tvRepository)
