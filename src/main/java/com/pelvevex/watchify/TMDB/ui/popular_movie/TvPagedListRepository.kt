/*
 * Overrides only fetch, so the factory, paging and refresh of the movie repository serve TV
 * unchanged; fetch calls the TV endpoints with TGENRE in place of MGENRE and sends empty globals
 * as null.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie

import com.pelvevex.watchify.TMDB.data.api.REGION
import com.pelvevex.watchify.TMDB.data.api.SORT_BY
import com.pelvevex.watchify.TMDB.data.api.TGENRE
import com.pelvevex.watchify.TMDB.data.api.FROMDATE
import com.pelvevex.watchify.TMDB.data.api.TODAYSDATE
import com.pelvevex.watchify.TMDB.data.api.TYPE
import com.pelvevex.watchify.TMDB.data.api.TheMovieDBInterface
import com.pelvevex.watchify.TMDB.data.api.WATCH_PROVIDER
import com.pelvevex.watchify.TMDB.data.vo.MovieResponse
import retrofit2.Call

/** The paged TV list: as the movie list, with the TV lists and the TV genre. */
class TvPagedListRepository(apiService: TheMovieDBInterface) : MoviePagedListRepository(apiService) {

    /**
     * Here TODAYSDATE and FROMDATE fill the first-air-date bounds.
     */
    override fun fetch(page: Int): Call<MovieResponse> =
        if (TYPE == "trending") apiService.getTrendingTvShows(page)
        else apiService.getTvShows(page, SORT_BY.ifEmpty { null }, TODAYSDATE.ifEmpty { null }, FROMDATE.ifEmpty { null }, TGENRE.ifEmpty { null },
            REGION.ifEmpty { null }, WATCH_PROVIDER.ifEmpty { null })
}
