/*
 * Gives a screen the repository's paged list and its load state, both created lazily on first
 * read, so every observer gets the same LiveData.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.pelvevex.watchify.TMDB.data.repository.NetworkState
import com.pelvevex.watchify.TMDB.data.vo.Movie

open class MainActivityViewModel(private val movieRepository: MoviePagedListRepository) : ViewModel() {

    val moviePagedList: LiveData<PagedList<Movie>> by lazy {
        movieRepository.fetchLiveMoviePagedList()
    }

    val networkState: LiveData<NetworkState> by lazy {
        movieRepository.getNetworkState()
    }

    /**
     * Returns true while no list has arrived yet, as well as when the list is empty.
     */
    fun listIsEmpty(): Boolean = moviePagedList.value?.isEmpty() ?: true

    /** Loads the list again from its first page with the current query. */
    fun refreshData() {
        movieRepository.refresh()
    }
}
