/*
 * One screen switches between two lists. A Firestore snapshot listener on
 * userData/{USER_ID}/tvTracking rebuilds the tracked list on each change. Each edit of the field
 * toggles between searchView and rLayout and, for non-blank text, runs a TMDB search. USER_ID has
 * to be set before the screen opens, since onCreate builds the Firestore path from it.
 */
package com.pelvevex.watchify.TvShowTrackActivity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.pelvevex.watchify.DashboardActivity.Search.SearchActivity
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.TvShowTrackActivity.Adapter.TrackingSearchAdapter
import com.pelvevex.watchify.TvShowTrackActivity.Adapter.TrackingTvListAdapter
import com.pelvevex.watchify.databinding.ActivityTrackingBinding

/**
 * Searches TMDB's TV shows to pick one to track; with an empty field it lists the user's tracked
 * shows, last saved first.
 */
class TrackingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrackingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.searchView.layoutManager = LinearLayoutManager(this)
        binding.recentTrackedView.layoutManager = LinearLayoutManager(this)

        // Listener errors are ignored; a null snapshot leaves the current list as it is.
        FirebaseFirestore.getInstance().collection("userData").document(USER_ID)
            .collection("tvTracking")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .addSnapshotListener { result, _ ->
                if (result != null) {
                    // A new adapter is built for each snapshot, so each change redraws the whole
                    // list.
                    binding.recentTrackedView.adapter =
                        TrackingTvListAdapter(ArrayList(result.toObjects(TrackingModel::class.java)), this)
                }
            }

        // Clearing the text fires doAfterTextChanged with an empty query, which hides the results
        // and shows the tracked list again.
        binding.clear.setOnClickListener { binding.searchEditText.text = null }
        binding.searchEditText.doAfterTextChanged { text ->
            val query = text.toString().trim()
            binding.searchView.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
            binding.rLayout.visibility = if (query.isEmpty()) View.VISIBLE else View.GONE
            if (query.isNotEmpty()) search(query)
        }
    }

    /** Lists TMDB's TV search results; an answer to an older query is dropped. */
    private fun search(query: String) = SearchActivity.searchTitles("tv", query) { list ->
        if (binding.searchEditText.text.toString().trim() == query) {
            binding.searchView.adapter = TrackingSearchAdapter(list, this)
        }
    }
}
