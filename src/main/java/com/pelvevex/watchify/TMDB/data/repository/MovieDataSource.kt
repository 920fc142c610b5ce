package com.pelvevex.watchify.TMDB.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.pelvevex.watchify.TMDB.data.vo.Movie
import com.pelvevex.watchify.TMDB.data.vo.MovieResponse
import retrofit2.Call
import java.io.IOException

/**
 * Pages a TMDB list from page 1, keyed by page number. Paging runs the loads on its fetch thread,
 * so each request is made there synchronously. A failed page is reported as ERROR and not retried.
 */
class MovieDataSource(private val fetch: (page: Int) -> Call<MovieResponse>) : PageKeyedDataSource<Int, Movie>() {

    val networkState = MutableLiveData<NetworkState>()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Movie>) {
        load(1) { callback.onResult(it.results, null, nextPage(it)) }
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Movie>) {
        load(params.key) { callback.onResult(it.results, nextPage(it)) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Movie>) {
    }

    private fun nextPage(response: MovieResponse) = if (response.page < response.totalPages) response.page + 1 else null

    private fun load(page: Int, deliver: (MovieResponse) -> Unit) {
        networkState.postValue(NetworkState.LOADING)
        val response = try {
            fetch(page).execute().body()
        } catch (e: IOException) {
            null
        }
        if (response == null) {
            networkState.postValue(NetworkState.ERROR)
            return
        }
        // LOADED goes out before the page, so the screen still sees the list the page replaces.
        networkState.postValue(NetworkState.LOADED)
        deliver(response)
    }
}

/** Makes a new MovieDataSource each time the list is invalidated and publishes the current one. */
class MovieDataSourceFactory(private val fetch: (page: Int) -> Call<MovieResponse>) : DataSource.Factory<Int, Movie>() {

    val movieDataSource = MutableLiveData<MovieDataSource>()

    override fun create(): DataSource<Int, Movie> {
        val dataSource = MovieDataSource(fetch)
        movieDataSource.postValue(dataSource)
        return dataSource
    }
}
