/*
 * Shows the followers of the user whose id arrives in the user_id argument, as a paged list from
 * that user's follower collection, newest following_from first. onCreateView reads the id before
 * calling setupAdapter because the query path is built from it. setupAdapter turns the query,
 * paging config and options into a FollowerAdapter. The options bind the paging adapter to the
 * fragment's view lifecycle, and onStart also calls startListening.
 */
package com.pelvevex.watchify.UserDetails.Friends.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.R
import com.pelvevex.watchify.UserDetails.Friends.Adapter.FollowerAdapter
import com.pelvevex.watchify.UserDetails.Friends.FriendList
import com.firebase.ui.firestore.paging.FirestorePagingOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class FollowerFragment : Fragment() {
    private var uid: String = ""
    private lateinit var auth: FirebaseAuth
    private lateinit var adapter: FollowerAdapter
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_movie2, container, false)

        // uid
        uid = arguments?.getString("user_id")!!

        // uid has been set from the user_id argument just above; a missing argument makes that !!
        // throw, so callers must always pass it.
        auth = FirebaseAuth.getInstance()
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // setHasFixedSize tells RecyclerView that its own size does not change with the adapter's
        // content.
        recyclerView.setHasFixedSize(true)
        // Keeps up to 30 off-screen rows ready before they go to the shared recycled pool.
        recyclerView.setItemViewCacheSize(30)


        setupAdapter()
        recyclerView.adapter = adapter

        return view
    }

    /**
     * Pages of 20 documents are loaded, the next page when scrolling comes within 10 items of the
     * loaded end, with placeholders standing in for rows not yet loaded.
     */
    private fun setupAdapter() {
        val db = FirebaseFirestore.getInstance()

        // Query to fetch followers
        val query = db.collection("userData")
            .document(uid)
            .collection("follower")
            .orderBy("following_from", Query.Direction.DESCENDING)

        // Paging configuration
        val config = PagingConfig(/* pageSize = */ 20,
            /* prefetchDistance = */ 10,
            /* enablePlaceholders = */ true)

        // FirestorePagingOptions
        val options = FirestorePagingOptions.Builder<FriendList>()
            .setLifecycleOwner(viewLifecycleOwner)
            .setQuery(query, config, FriendList::class.java)
            .build()

        // Initialize the adapter
        adapter = FollowerAdapter(options)

        // Set adapter to RecyclerView
        recyclerView.adapter = adapter
    }


    // adapter start
    override fun onStart() {
        super.onStart()
        // The options also name the fragment's view as lifecycle owner, which starts and stops
        // listening by itself.
        adapter.startListening()
    }

    override fun onStop() {
        // Nothing is stopped here; stopping is left to the view lifecycle owner set in the
        // options.
        super.onStop()
    }
}
