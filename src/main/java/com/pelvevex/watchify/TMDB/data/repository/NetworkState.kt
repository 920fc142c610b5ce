/*
 * The load states a MovieDataSource posts for each page it fetches.
 */
package com.pelvevex.watchify.TMDB.data.repository

enum class NetworkState {
    LOADING,
    LOADED,
    ERROR
}
