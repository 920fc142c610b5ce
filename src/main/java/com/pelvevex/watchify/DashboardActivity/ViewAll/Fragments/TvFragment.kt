/*
 * Shows one user's saved TV entries in a three-column grid, read live from one of four Firestore
 * collections under that user's userList document. The "viewType" argument picks the collection
 * and the "user_id" argument picks the user, and both are read once in onCreateView. Each snapshot
 * rebuilds the item list and swaps in a new WatchlistAdapter, and onDestroyView removes the
 * listener. Clicking an item deletes its document only when the shown user matches USER_ID, and
 * the listener then redraws the grid without it.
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

class TvFragment : Fragment(), ItemClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: WatchlistAdapter
    private lateinit var auth: FirebaseAuth
    /**
     * The values map to collections this way: 0 is watchlistTv, 1 is favListTv, 2 is watchedTv and
     * 3 is likedTv. Any other value attaches no listener, so the grid stays empty and clicks
     * delete nothing.
     */
    private var viewType: Int = 0
    private var uid : String = ""
    /**
     * Kept so onDestroyView can stop updates; it stays null when viewType matched no case.
     */
    private var listener: ListenerRegistration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_movie2, container, false)
        // Bundle.getInt yields 0 when the key is absent, so a missing viewType shows the
        // watchlist; the !! throws only when the fragment has no arguments at all.
        viewType = arguments?.getInt("viewType")!!
        // Throws NullPointerException if "user_id" is missing, since getString returns null then.
        uid = arguments?.getString("user_id")!!
        // Initialize Firebase Auth and Firestore
        auth = FirebaseAuth.getInstance()
        auth.currentUser
        val db = FirebaseFirestore.getInstance()

        // Initialize RecyclerView and Adapter
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Starts empty so the grid has an adapter before the first snapshot arrives.
        adapter = WatchlistAdapter(emptyList(), this)
        recyclerView.adapter = adapter

        // Determine collection and document based on viewType
        when (viewType) {
            // With viewType 0 and uid "abc", this listens on
            // userData/abc/userContent/userList/watchlistTv, sorted ascending by createdAt.
            // Firestore leaves out documents without that field.
            0 -> listener = db.collection("userData").document(uid).collection("userContent").document("userList").collection("watchlistTv").orderBy(
                "createdAt").addSnapshotListener { snapshot, _ ->
                if (snapshot != null) {
                    val items = mutableListOf<WatchlistItem>()
                    for (document in snapshot.documents) {
                        val id = document.id

                        val media_type = document.getString("media_type")

                        // Documents without a media_type string are skipped, so the grid can show
                        // fewer items than the collection holds.
                        if (media_type != null) {
                            items.add(WatchlistItem(id, media_type))
                        }
                    }

                    // Update RecyclerView adapter
                    adapter = WatchlistAdapter(items, this)
                    recyclerView.adapter = adapter
                }
            }
            1 -> listener = db.collection("userData").document(uid).collection("userContent").document("userList").collection("favListTv").orderBy(
                "createdAt").addSnapshotListener { snapshot, _ ->
                if (snapshot != null) {
                    val items = mutableListOf<WatchlistItem>()
                    for (document in snapshot.documents) {
                        val id = document.id

                        val media_type = document.getString("media_type")

                        if (media_type != null) {
                            items.add(WatchlistItem(id, media_type))
                        }
                    }

                    // Update RecyclerView adapter
                    adapter = WatchlistAdapter(items, this)
                    recyclerView.adapter = adapter
                }
            }
            2 -> listener = db.collection("userData").document(uid).collection("userContent").document("userList").collection("watchedTv").orderBy(
                "createdAt").addSnapshotListener { snapshot, _ ->
                if (snapshot != null) {
                    val items = mutableListOf<WatchlistItem>()
                    for (document in snapshot.documents) {
                        val id = document.id

                        val media_type = document.getString("media_type")

                        if (media_type != null) {
                            items.add(WatchlistItem(id, media_type))
                        }
                    }

                    // Update RecyclerView adapter
                    adapter = WatchlistAdapter(items, this)
                    recyclerView.adapter = adapter
                }
            }
            3 -> listener = db.collection("userData").document(uid).collection("userContent").document("userList").collection("likedTv").orderBy(
                "createdAt").addSnapshotListener { snapshot, _ ->
                if (snapshot != null) {
                    val items = mutableListOf<WatchlistItem>()
                    for (document in snapshot.documents) {
                        val id = document.id

                        val media_type = document.getString("media_type")

                        if (media_type != null) {
                            items.add(WatchlistItem(id, media_type))
                        }
                    }

                    // Update RecyclerView adapter
                    adapter = WatchlistAdapter(items, this)
                    recyclerView.adapter = adapter
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        // The listener is removed before the view is torn down, so no later snapshot writes into a
        // RecyclerView that is gone.
        listener?.remove()
        super.onDestroyView()
    }

    override fun onItemClick(watchlistItems: WatchlistItem, position: Int) {
        val db = FirebaseFirestore.getInstance()
        // This local shadows the uid field, and the check below compares the displayed user with
        // USER_ID.
        val uid = USER_ID
        // Only the owner of the list may remove items from it
        if(this.uid == uid) {
            // Deletes by document id in the same collection the viewType listens to. The listener
            // then drops the item from the grid. Position is not used.
            when (viewType) {
                0 -> db.collection("userData").document(uid).collection("userContent").document("userList").collection("watchlistTv").document(watchlistItems.id).delete()
                1 -> db.collection("userData").document(uid).collection("userContent").document("userList").collection("favListTv").document(watchlistItems.id).delete()
                2 -> db.collection("userData").document(uid).collection("userContent").document("userList").collection("watchedTv").document(watchlistItems.id).delete()
                3 -> db.collection("userData").document(uid).collection("userContent").document("userList").collection("likedTv").document(watchlistItems.id).delete()
            }
        }
    }
}
