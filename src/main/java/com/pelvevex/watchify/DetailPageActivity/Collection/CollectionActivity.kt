/*
 * Lets the signed-in user pick one of their collections and add the content named by the intent
 * extras "contentId" and "contentType" to it. A Firestore snapshot listener on the user's
 * collections path rebuilds the list on each change. It also toggles the empty-state card and
 * installs a fresh adapter whose click handler writes the content into the chosen collection's
 * items subcollection, then closes the screen. The add button opens CreateCollectionActivity, and
 * the listener registration is kept so onDestroy can remove it.
 */
package com.pelvevex.watchify.DetailPageActivity.Collection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvevex.watchify.DetailPageActivity.Collection.Adapter.CollectionViewAdapter
import com.pelvevex.watchify.databinding.ActivityCollectionBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration

class CollectionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCollectionBinding
    private  lateinit var firebaseAuth: FirebaseAuth
    private lateinit var collectionList : ArrayList<CollectionItem>
    /**
     * Set once the snapshot listener is registered in onCreate and removed in onDestroy.
     */
    private var collections: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Either extra may be absent; both are read only inside the click handler, where
        // toString() turns a missing value into the text "null".
        val contentId = intent.getStringExtra("contentId")
        val contentType = intent.getStringExtra("contentType")

        collectionList = ArrayList()

        firebaseAuth = FirebaseAuth.getInstance()
        // The `!!` throws if no user is signed in; the uid scopes every Firestore path below.
        val uid = firebaseAuth.currentUser!!.uid
        val db = FirebaseFirestore.getInstance()

        binding.addBtn.setOnClickListener {
            startActivity(Intent(this, CreateCollectionActivity::class.java))
        }
        val recyclerView = binding.collectionView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts empty. It is replaced by a new adapter on each snapshot of the collections, so one
        // created from this screen shows on return.
        val adapter = CollectionViewAdapter(collectionList)
        recyclerView.adapter = adapter



        // CreateCollectionActivity writes new documents under this same path, which is why a
        // collection made there appears here.
        val colRef = db.collection("userData").document(uid).collection("userContent").document("customLists").collection("collections")

        collections = colRef.addSnapshotListener { result, _ ->
                if (result == null) return@addSnapshotListener
                val items = mutableListOf<CollectionItem>()
                // Recomputed on every snapshot, so removing the last collection shows the
                // empty-state card again.
                if(result.isEmpty) {
                    binding.collectionCard.visibility = View.VISIBLE
                }
                else {
                    binding.collectionCard.visibility = View.GONE
                }
                for (doc in result) {
                    val collectionId = doc.id
                    // A missing title or desc becomes an empty string; createdAt stays null when
                    // the field is absent or not yet set by the server.
                    val title = doc.getString("title") ?: ""
                    val desc = doc.getString("desc") ?: ""
                    val createdAt = doc.getTimestamp("createdAt")
                    val collection = CollectionItem(
                        collectionId = collectionId,
                        title = title,
                        desc = desc,
                        createdAt = createdAt
                    )
                    items.add(collection)
                }

                // The click handler below captures this snapshot's items, so positions index the
                // same list the adapter was built from.
                val adapter = CollectionViewAdapter(items)
                adapter.setItemClickListener(View.OnClickListener { v ->
                    val pos = recyclerView.getChildAdapterPosition(v)
                    // The clicked row's adapter position indexes items, e.g. tapping the third row
                    // gives pos 2.
                    val item = items[pos]
                    // The item document id is the contentId, so adding the same content twice
                    // overwrites one document instead of creating a second; the server fills
                    // createdAt.
                    val map = hashMapOf(
                        "contentId" to contentId.toString(),
                        "contentType" to contentType.toString(),
                        "createdAt" to FieldValue.serverTimestamp()
                    )
                    db.collection("userData").document(uid).collection("userContent")
                        .document("customLists").collection("collections")
                        .document(item.collectionId.toString()).collection("items")
                        .document(contentId.toString())
                        .set(map)
                        .addOnSuccessListener {
                            // Closes only after Firestore confirms the write; a failed write
                            // leaves the screen open.
                            finish()
                        }
                })
                recyclerView.adapter = adapter
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops snapshot updates so the listener no longer touches this activity's views after it
        // is destroyed.
        collections?.remove()
    }
}
