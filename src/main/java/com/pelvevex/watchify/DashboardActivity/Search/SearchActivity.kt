/*
 * Runs a TMDB search for each non-empty trimmed text in the search field and lists the movies and
 * TV shows it finds. When the field is empty, the results are hidden and the recent searches are
 * shown instead. onCreate sets up a Firestore snapshot listener that rebuilds RecentAdapter on
 * every change, and a text watcher that calls search. search goes through searchTitles, which
 * sends an OkHttp request, parses the JSON on the callback thread and posts the list back to the
 * main thread. A reply is shown only if the field still holds the query it answered, so replies
 * that arrive out of order never replace a newer one.
 */
package com.pelvevex.watchify.DashboardActivity.Search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.RecentAdapter
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.SearchAdapter
import com.pelvevex.watchify.DashboardActivity.Search.Model.Model
import com.pelvevex.watchify.TMDB.data.api.BASE_URL
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.databinding.ActivitySearchBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Searches TMDB for movies and TV shows as the user types; with an empty field it lists the
 * user's recent searches instead.
 */
class SearchActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySearchBinding

    /**
     * Every text field is filled with optString, so a key missing from the JSON gives an empty
     * string, not null; movies carry title and TV shows carry name.
     */
    data class Search(
        val id: Int,
        val mediaType: String?,
        val title: String?,
        val name: String?,
        val overview: String?,
        val posterPath: String?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recentSearchView.layoutManager = LinearLayoutManager(this)

        /**
         * Each snapshot, the first one included, replaces the adapter with the whole list, newest
         * timestamp first; a null result from an error keeps the previous adapter.
         */
        FirebaseFirestore.getInstance().collection("userData").document(USER_ID)
            .collection("userActivities").document("searchActivity").collection("recentSearch")
            .orderBy("timestamp", Query.Direction.DESCENDING)
            .addSnapshotListener { result, _ ->
                if (result != null) {
                    binding.recentSearchView.adapter = RecentAdapter(ArrayList(result.toObjects(Model::class.java)), this)
                }
            }

        binding.searchEditText.doAfterTextChanged { text ->
            val query = text.toString().trim()
            // Because the text is trimmed first, a field of only spaces counts as empty: the
            // recent list shows and no request is sent.
            binding.recyclerView.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
            binding.recentSearch.visibility = if (query.isEmpty()) View.VISIBLE else View.GONE
            if (query.isNotEmpty()) search(query)
        }
    }

    /** Lists the movies and TV shows of TMDB's multi search; an answer to an older query is dropped. */
    private fun search(query: String) = searchTitles("multi", query) { list ->
        if (binding.searchEditText.text.toString().trim() == query) {
            // Example: typing "ab" then "abc" sends two requests; if the "ab" reply comes last,
            // the field reads "abc" and that reply is dropped.
            binding.recyclerView.adapter = SearchAdapter(list, this)
        }
    }

    companion object {
        /**
         * TMDB's search of [kind] ("multi", "tv"...) for [query], handed to [show] on the main thread.
         * Only movies and TV shows are kept (SearchAdapter opens no other kind); a result without a
         * media_type is of [kind].
         */
        fun searchTitles(kind: String, query: String, show: (ArrayList<Search>) -> Unit) {
            // addQueryParameter encodes the query, so spaces and symbols the user types reach TMDB
            // escaped.
            val url = "$BASE_URL/search/$kind".toHttpUrl().newBuilder()
                .addQueryParameter("api_key", "YOUR_TMDB_API_KEY")
                .addQueryParameter("query", query)
                .build()
            OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // On a non-2xx reply, and in onFailure, show is never called and the list on
                    // screen stays as it was.
                    if (!response.isSuccessful) return
                    val results = JSONObject(response.body!!.string()).getJSONArray("results")
                    val list = ArrayList<Search>()
                    for (i in 0 until results.length()) {
                        val o = results.getJSONObject(i)
                        // Example: with kind "tv", a result lacking media_type becomes "tv" and is
                        // kept; with kind "multi", it becomes "multi" and is skipped below.
                        val mediaType = o.optString("media_type", kind)
                        if (mediaType != "movie" && mediaType != "tv") continue
                        list.add(Search(o.getInt("id"), mediaType, o.optString("title"),
                            o.optString("name"), o.optString("overview"), o.optString("poster_path")))
                    }
                    // The callback runs on an OkHttp thread and show touches views, so the list is
                    // posted to the main looper.
                    Handler(Looper.getMainLooper()).post { show(list) }
                }

                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                }
            })
        }
    }
}
