/*
 * Fetches a result list and passes the first entry's "key" to openYouTubeVideo. An empty list only
 * prints a message, and any exception, such as a missing key, is just printed.
 */
package com.pelvevex.watchify.DetailPageActivity

fun TvShowDetailActivity.fetchAndOpenTrailer(baseUrl: String, endpoint: String, apiKey: String) {
    try {
        val results = fetchDataFromNetwork(baseUrl, endpoint, apiKey)

        // Process the results
        if (results.isNotEmpty()) {
            // Play the first video result
            val firstVideo = results[0]
            val youtubeKey = firstVideo.getString("key")
            openYouTubeVideo(youtubeKey)
        } else {
            println("No results found")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
