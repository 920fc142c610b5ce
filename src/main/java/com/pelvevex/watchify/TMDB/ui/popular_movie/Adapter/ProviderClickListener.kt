/*
 * Callback through which ProviderFilterAdapter reports the provider chip that was tapped.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie.Adapter

import com.pelvevex.watchify.DetailPageActivity.WatchProvider

interface ProviderClickListener {
    fun onProviderClick(provider: WatchProvider)
}
