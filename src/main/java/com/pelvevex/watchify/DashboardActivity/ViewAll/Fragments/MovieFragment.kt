/*
 * Shows one of a user's four movie lists from Firestore as a three-column grid, and lets the list
 * owner remove an entry by tapping it. The host passes viewType and user_id as fragment arguments.
 * onCreateView picks the matching collection under that user's userData document (userContent,
 * then userList) and keeps a snapshot listener that rebuilds the adapter on every change.
 * onItemClick deletes from the same collection, and onDestroyView detaches the listener, so
 * viewType and uid are state shared by all three.
 */
package com.pelvevex.watchify.DashboardActivity.ViewAll.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelvevex.watchify.DashboardActivity.Adapter.ItemClickListener
import com.pelvevex.watchify.DashboardActivity.Adapter.WatchlistAdapter
import com.pelvevex.watchify.DashboardActivity.Fragments.WatchlistItem
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class MovieFragment : Fragment(), ItemClickListener {
    /**
     * Selects the collection: 0 is watchlistMovie, 1 favListMovie, 2 watchedMovie and 3
     * likedMovie; onItemClick repeats this mapping, so the two when blocks must stay in step.
     */
    private var viewType = 0
    private lateinit var auth: FirebaseAuth
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: WatchlistAdapter
    /**
     * Id of the user whose list is read; it is also compared with USER_ID before any delete.
     */
    private var uid = ""
    /**
     * Kept so onDestroyView can detach the Firestore listener; it stays null when viewType matches
     * no branch.
     */
    private var listener: ListenerRegistration? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_movie2, container, false)
        // Both arguments are required: with no arguments bundle the !! throws, and a missing
        // user_id string throws on the next line. A missing viewType falls back to 0, the
        // watchlist.
        viewType = arguments?.getInt("viewType", 0)!!
        uid = arguments?.getString("user_id")!!
        auth = FirebaseAuth.getInstance()
        val user = auth.currentUser
        val db = FirebaseFirestore.getInstance()
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // An empty adapter is attached at once, so the grid has an adapter before the first
        // snapshot arrives.
        adapter = WatchlistAdapter(emptyList(), this)
        recyclerView.adapter = adapter
        // Any viewType other than 0 to 3 attaches no listener, and the grid stays empty.
        when(viewType){
            0->{
                // Firestore calls this once with the current ordered contents and again after each
                // change; orderBy leaves out documents that lack createdAt. When snapshots is
                // null, as on an error, the grid keeps its last contents.
                listener = db.collection("userData").document(uid).collection("userContent")
                    .document("userList").collection("watchlistMovie").orderBy("createdAt")
                    .addSnapshotListener { snapshots, e ->
                        if (snapshots != null) {
                            val items = mutableListOf<WatchlistItem>()
                            for (document in snapshots.documents) {
                                val id = document.id
                                val mediaType = document.getString("media_type")
                                // Documents without a media_type string are skipped, so 5
                                // documents with 1 lacking it show 4 cells.
                                if (mediaType != null) {
                                    items.add(
                                        WatchlistItem(
                                            id,
                                            mediaType
                                        )
                                    )
                                }
                            }
                            // A new adapter replaces the old one on each snapshot, so the grid is
                            // redrawn from the full list every time.
                            adapter = WatchlistAdapter(items, this)
                            recyclerView.adapter = adapter
                        }
                    }
            }
            1->{
                // Same flow as the watchlist branch, reading favListMovie.
                listener = db.collection("userData").document(uid).collection("userContent")
                    .document("userList").collection("favListMovie").orderBy("createdAt")
                    .addSnapshotListener { snapshots, e ->
                        if (snapshots != null) {
                            val items = mutableListOf<WatchlistItem>()
                            for (document in snapshots.documents) {
                                val id = document.id
                                val mediaType = document.getString("media_type")
                                if (mediaType != null) {
                                    items.add(
                                        WatchlistItem(
                                            id,
                                            mediaType
                                        )
                                    )
                                }
                            }
                            adapter = WatchlistAdapter(items, this)
                            recyclerView.adapter = adapter
                        }
                    }
            }
            2->{
                // Same flow, reading watchedMovie.
                listener = db.collection("userData").document(uid).collection("userContent")
                    .document("userList").collection("watchedMovie").orderBy("createdAt")
                    .addSnapshotListener { snapshots, e ->
                        if (snapshots != null) {
                            val items = mutableListOf<WatchlistItem>()
                            for (document in snapshots.documents) {
                                val id = document.id
                                val mediaType = document.getString("media_type")
                                if (mediaType != null) {
                                    items.add(
                                        WatchlistItem(
                                            id,
                                            mediaType
                                        )
                                    )
                                }
                            }
                            adapter = WatchlistAdapter(items, this)
                            recyclerView.adapter = adapter
                        }
                    }
            }
            3->{
                // Same flow, reading likedMovie.
                listener = db.collection("userData").document(uid).collection("userContent")
                    .document("userList").collection("likedMovie").orderBy("createdAt")
                    .addSnapshotListener { snapshots, e ->
                        if (snapshots != null) {
                            val items = mutableListOf<WatchlistItem>()
                            for (document in snapshots.documents) {
                                val id = document.id
                                val mediaType = document.getString("media_type")
                                if (mediaType != null) {
                                    items.add(
                                        WatchlistItem(
                                            id,
                                            mediaType
                                        )
                                    )
                                }
                            }
                            adapter = WatchlistAdapter(items, this)
                            recyclerView.adapter = adapter
                        }
                    }
            }

        }
        return view
    }

    override fun onDestroyView() {
        // The listener is detached before the view goes away, so later snapshots stop writing into
        // a recyclerView that no longer belongs to a live view.
        listener?.remove()
        super.onDestroyView()
    }

    /**
     * WatchlistAdapter calls this on a tap; the position argument is not used.
     */
    override fun onItemClick(watchlistItems: WatchlistItem, position: Int) {
        val db = FirebaseFirestore.getInstance()
        // Deletes happen only when the shown uid equals USER_ID, and for any other uid a tap does
        // nothing. After a delete, the snapshot listener delivers the shorter list, and that is
        // how the cell disappears.
        if(uid== USER_ID) {
            when(viewType){
                0->{
                    // Removes the document whose id matches the tapped item, from the collection
                    // chosen by viewType.
                    db.collection("userData").document(USER_ID).collection("userContent")
                        .document("userList").collection("watchlistMovie")
                        .document(watchlistItems.id).delete()
                }
                1->{
                    db.collection("userData").document(USER_ID).collection("userContent")
                        .document("userList").collection("favListMovie")
                        .document(watchlistItems.id).delete()
                }
                2->{
                    db.collection("userData").document(USER_ID).collection("userContent")
                        .document("userList").collection("watchedMovie")
                        .document(watchlistItems.id).delete()
                }
                3->{
                    db.collection("userData").document(USER_ID).collection("userContent")
                        .document("userList").collection("likedMovie")
                        .document(watchlistItems.id).delete()
                }

            }

        }

    }
}
