/*
 * Pages movies through a single MovieDataSourceFactory whose fetch chooses trending or discover
 * for each page; the list, its load state and refresh all go through that factory's current data
 * source.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.pelvevex.watchify.TMDB.data.api.FROMDATE
import com.pelvevex.watchify.TMDB.data.api.MGENRE
import com.pelvevex.watchify.TMDB.data.api.REGION
import com.pelvevex.watchify.TMDB.data.api.SORT_BY
import com.pelvevex.watchify.TMDB.data.api.TODAYSDATE
import com.pelvevex.watchify.TMDB.data.api.TYPE
import com.pelvevex.watchify.TMDB.data.api.TheMovieDBInterface
import com.pelvevex.watchify.TMDB.data.api.WATCH_PROVIDER
import com.pelvevex.watchify.TMDB.data.repository.MovieDataSourceFactory
import com.pelvevex.watchify.TMDB.data.repository.NetworkState
import com.pelvevex.watchify.TMDB.data.vo.Movie
import com.pelvevex.watchify.TMDB.data.vo.MovieResponse
import retrofit2.Call

/**
 * The paged movie list. Each page reads the query globals when it is fetched, so a refresh after
 * they change starts the list again with the new query.
 */
open class MoviePagedListRepository(protected val apiService: TheMovieDBInterface) {

    /**
     * ::fetch dispatches virtually, so in the TV subclass the factory calls the overriding fetch.
     */
    private val dataSourceFactory = MovieDataSourceFactory(::fetch)

    protected open fun fetch(page: Int): Call<MovieResponse> =
        if (TYPE == "trending") apiService.getTrendingMovies(page)
        else apiService.getMovies(page, SORT_BY.ifEmpty { null }, TODAYSDATE.ifEmpty { null }, FROMDATE.ifEmpty { null }, MGENRE.ifEmpty { null },
            REGION.ifEmpty { null }, WATCH_PROVIDER.ifEmpty { null })

    fun fetchLiveMoviePagedList(): LiveData<PagedList<Movie>> =
        LivePagedListBuilder(dataSourceFactory, 20).build()

    fun getNetworkState(): LiveData<NetworkState> =
        dataSourceFactory.movieDataSource.switchMap { it.networkState }

    fun refresh() {
        // Does nothing until the factory has published its first data source.
        dataSourceFactory.movieDataSource.value?.invalidate()
    }
}
