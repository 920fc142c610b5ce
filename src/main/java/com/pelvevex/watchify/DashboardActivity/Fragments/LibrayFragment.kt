/*
 * Shows the library tab: shortcut buttons that open list screens for the current user, and a
 * vertical list of that user's collections. onCreateView wires the buttons and starts
 * loadCollection. loadCollection's Firestore snapshot listener rebuilds the list adapter each time
 * the collections change. The listener's registration is kept in a field so onDestroyView can
 * detach it before the view is gone.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DashboardActivity.Search.SearchActivity
import com.pelvevex.watchify.DashboardActivity.ViewAll.ViewAllActivity
import com.pelvevex.watchify.DetailPageActivity.Collection.Adapter.CollectionListAdapter
import com.pelvevex.watchify.TvShowTrackActivity.TrackingActivity
import com.pelvevex.watchify.databinding.FragmentLibraryBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class LibrayFragment : Fragment() {

    private var _binding: FragmentLibraryBinding? = null
    private lateinit var mAuth: FirebaseAuth
    private lateinit var adapterCollection: CollectionListAdapter
    private lateinit var collectionView: RecyclerView
    /**
     * Handle for the live collections listener; it stays null until loadCollection attaches one
     * and is removed in onDestroyView.
     */
    private var collections: ListenerRegistration? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLibraryBinding.inflate(inflater, container, false)

        mAuth = FirebaseAuth.getInstance()
        // Null when nobody is signed in; it is still passed as is into each intent and into
        // loadCollection.
        val uid = mAuth.currentUser?.uid

        collectionView = binding.collectionView
        collectionView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.watchlistBtn.setOnClickListener {
            val intent = Intent(requireContext(), ViewAllActivity::class.java)
            // The viewType extra tells ViewAllActivity which list to show; the four buttons send
            // 0, 1, 2 and 3.
            intent.putExtra("viewType", 0)
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        binding.favBtn.setOnClickListener {
            val intent = Intent(requireContext(), ViewAllActivity::class.java)
            intent.putExtra("viewType", 1)
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        binding.seenBtn.setOnClickListener {
            val intent = Intent(requireContext(), ViewAllActivity::class.java)
            intent.putExtra("viewType", 2)
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }
        binding.trackingBtn.setOnClickListener {
            val intent = Intent(requireContext(), TrackingActivity::class.java)
            startActivity(intent)
        }
        binding.likeBtn.setOnClickListener {
            val intent = Intent(requireContext(), ViewAllActivity::class.java)
            intent.putExtra("viewType", 3)
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        binding.search.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            startActivity(intent)
        }

        // Started after the layout manager is set, so the first snapshot can be shown as soon as
        // it arrives.
        loadCollection(uid)

        return binding.root

    }
    private fun loadCollection(uid: String?){
        val db = FirebaseFirestore.getInstance()
        // Reads the path userData/{uid}/userContent/customLists/collections; uid.toString() turns
        // a null uid into the text "null".
        val query = db.collection("userData").document(uid.toString())
            .collection("userContent").document("customLists")
            .collection("collections")
        // A snapshot listener, not a single get, so adding or deleting a collection refreshes the
        // list while the view lives. If an error comes with no result, nothing changes.
        collections = query.orderBy("createdAt")
            .addSnapshotListener { result, error ->
                if (result != null) {
                    // A fresh list for each snapshot, so the adapter always mirrors the full
                    // current query rather than adding to older results.
                    val collectionList= arrayListOf<CollectionItem>()
                    for(document in result.documents){
                        val c = CollectionItem(
                            document.id,
                            document.getString("title"),
                            uid
                        )
                        // The list is made visible only if the snapshot holds at least one
                        // document; with zero collections it keeps its inflated visibility.
                        binding.collectionView.visibility=View.VISIBLE
                        collectionList.add(c)
                    }
                    // A new adapter is built for each snapshot instead of updating the old one.
                    adapterCollection=CollectionListAdapter(collectionList)
                    collectionView.adapter=adapterCollection
                }
            }
    }

    override fun onDestroyView() {
        // Detaching the listener here stops later snapshots from reaching binding after the view
        // is destroyed.
        collections?.remove()
        super.onDestroyView()
    }
}
