/*
 * Shows the users that the user in the user_id argument follows, paged from that user's following
 * collection, newest following_from first. onCreateView reads the id first because setupAdapter
 * builds the query path from it. setupAdapter then hands the query, paging config and options to a
 * FollowingAdapter and attaches that adapter to the list. Listening is driven only by the view
 * lifecycle owner given in the options.
 */
package com.pelvevex.watchify.UserDetails.Friends.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.R
import com.pelvevex.watchify.UserDetails.Friends.Adapter.FollowingAdapter
import com.pelvevex.watchify.UserDetails.Friends.FriendList
import com.firebase.ui.firestore.paging.FirestorePagingOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class FollowingFragment : Fragment(), LifecycleOwner {
    private var uid: String = ""
    private lateinit var auth: FirebaseAuth
    private lateinit var adapter: FollowingAdapter
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_movie2, container, false)

        //uid
        uid = arguments?.getString("user_id")!!

        // uid has been set from the user_id argument just above; a missing argument makes that !!
        // throw, so callers must always pass it.
        auth = FirebaseAuth.getInstance()
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        // Keeps up to 30 off-screen rows ready before they go to the shared recycled pool.
        recyclerView.setItemViewCacheSize(30)

        setupAdapter()

        return view
    }

    /**
     * Pages of 20 documents are loaded, the next page when scrolling comes within 10 items of the
     * loaded end, with placeholders standing in for rows not yet loaded.
     */
    private fun setupAdapter() {
        val db = FirebaseFirestore.getInstance()

        // Query to fetch following
        val query = db.collection("userData")
            .document(uid)
            .collection("following")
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
        adapter = FollowingAdapter(options)

        // Set adapter to RecyclerView
        recyclerView.adapter = adapter
    }


    /**
     * No explicit startListening here. Listening follows the fragment's view passed as lifecycle
     * owner in the options.
     */
    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        // Nothing beyond the base call runs here; stopping, like starting, follows the view
        // lifecycle owner in the options.
        super.onStop()
    }
}
