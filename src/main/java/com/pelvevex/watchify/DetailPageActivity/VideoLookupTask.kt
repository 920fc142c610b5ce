/*
 * Fetches JSON results through the activity and opens the key of the first result as a YouTube
 * video. It must be called from a coroutine. An empty list is only logged, and any exception is
 * printed.
 */
package com.pelvevex.watchify.DetailPageActivity

import org.json.JSONObject

class VideoLookupTask(
    private val activity: DetailActivity,
    private val baseUrl: String,
    private val endpoint: String,
    private val apiKey: String
) {
    suspend fun run() {
        try {
            val results: List<JSONObject> =
                activity.fetchDataFromNetwork(baseUrl, endpoint, apiKey)
            if (!results.isEmpty()) {
                val videoKey: String = results[0].getString("key")
                activity.openYouTubeVideo(videoKey)
            } else {
                println("No results found")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
