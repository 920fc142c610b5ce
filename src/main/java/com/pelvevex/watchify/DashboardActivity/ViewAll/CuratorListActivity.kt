/*
 * Shows one curator list as a three-column grid. The list's title and id arrive as intent extras,
 * and the title is shown at once. The id picks the Firestore subcollection
 * curatorsLists/{id}/items, whose documents are read once. Each item document becomes a
 * CuratorItemModel of content id and type, and the grid gets its CuratorItemAdapter only after
 * that read completes.
 */
package com.pelvevex.watchify.DashboardActivity.ViewAll

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DashboardActivity.Adapter.CuratorItemAdapter
import com.pelvevex.watchify.DashboardActivity.Adapter.WatchlistAdapter
import com.pelvevex.watchify.DashboardActivity.Fragments.CuratorItemModel
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityCuratorListBinding
import com.google.firebase.firestore.FirebaseFirestore

class CuratorListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCuratorListBinding
    private var adapter: WatchlistAdapter? = null
    private lateinit var recyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCuratorListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = this.resources.getColor(R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)


        // A missing extra makes getStringExtra return null, which toString turns into the text
        // "null". The same holds for the id below, which then names the document that is queried.
        val title = intent.getStringExtra("title").toString()
        val listId = intent.getStringExtra("id").toString()

        binding.title.text = title

        binding.backBtn.setOnClickListener {
            finish()
        }

        recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 3)



        val firestore = FirebaseFirestore.getInstance()
        val listRef = firestore.collection("curatorsLists")
            .document(listId)
            .collection("items")

        // A failed read leaves the grid without an adapter, so it stays empty. Fields missing from
        // an item document become empty strings.
        listRef.get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val documents = task.result?.documents
                documents?.let {
                    val itemList = mutableListOf<CuratorItemModel>()
                    for (document in it) {
                        val contentId = document.getString("contentId") ?: ""
                        val contentType = document.getString("contentType") ?: ""
                        itemList.add(CuratorItemModel(contentId, contentType))
                    }

                    recyclerView.adapter = CuratorItemAdapter(itemList)
                }
            }
        }
    }

}
