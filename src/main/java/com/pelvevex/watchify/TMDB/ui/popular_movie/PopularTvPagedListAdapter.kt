package com.pelvevex.watchify.TMDB.ui.popular_movie

import android.app.Activity
import android.content.Context
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity

/** The paged TV grid: a tap opens the TV detail page. */
class PopularTvPagedListAdapter(context: Context) : PopularMoviePagedListAdapter(context) {
    override val detailPage: Class<out Activity> = TvShowDetailActivity::class.java
}
