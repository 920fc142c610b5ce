/*
 * Shows a live, vertically scrolling list of the collections stored under the user id passed in
 * the intent. onCreate wires the views, then attaches a Firestore snapshot listener ordered by
 * createdAt. Each snapshot is mapped to CollectionItem objects and shown through a fresh adapter.
 * onDestroy removes the listener saved in collections.
 */
package com.pelvevex.watchify.DashboardActivity.ViewAll

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DashboardActivity.Adapter.CollectionAdapterVertical
import com.pelvevex.watchify.DashboardActivity.Fragments.CollectionItem
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityCollection2Binding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class CollectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCollection2Binding
    private lateinit var auth: FirebaseAuth
    /**
     * If the user_id extra is absent, toString on null turns this into the text null, which is
     * then used as the document id.
     */
    var uid: String = ""

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CollectionAdapterVertical
    /**
     * Saved so onDestroy can detach the listener.
     */
    private var collections: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {


        // Runs before setContentView so the layout can draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityCollection2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The bar colour calls below only take effect with this flag set and translucent status
        // cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(resources.getColor(R.color.black))
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black))


        auth = FirebaseAuth.getInstance()
        auth.currentUser

        uid = intent.getStringExtra("user_id").toString()

        binding.title.text = "Collections"

        binding.backBtn.setOnClickListener {
            finish()
        }

        // Initialize Firestore
        val db = FirebaseFirestore.getInstance()

        // Setup RecyclerView
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Starts empty so the list has an adapter before the first snapshot arrives.
        adapter = CollectionAdapterVertical(emptyList())
        recyclerView.adapter = adapter

        // Reference to collections subcollection
        val collectionsRef = db.collection("userData").document(uid)
            .collection("userContent").document("customLists")
            .collection("collections")

        // Fetch ordered by createdAt
        collections = collectionsRef.orderBy("createdAt").addSnapshotListener { snapshots, e ->
            if (snapshots != null) {
                // Every snapshot holds the full ordered result set, so the list is rebuilt whole;
                // title is null when the field is missing.
                val collectionList = snapshots.documents.map {
                    CollectionItem(
                        id = it.id,
                        title = it.getString("title"),
                        userId = uid
                    )
                }

                // When the listener reports an error, snapshots is null and the previous list
                // stays on screen.
                adapter = CollectionAdapterVertical(collectionList)
                recyclerView.adapter = adapter
            }
        }
    }

    override fun onDestroy() {
        // The safe call skips removal when no listener was registered.
        collections?.remove()
        super.onDestroy()
    }
}
