/*
 * Shows one user's custom collection stored in Firestore under
 * userData/{uid}/userContent/customLists/collections/{id}, with id and the owner uid read from the
 * intent extras. onCreate attaches a live listener on the collection's items, ordered by
 * createdAt, to a three-column grid. loadDetail fills the title and description, and onResume runs
 * it again. loadPoster takes the oldest item's backdrop from the TMDB API and shows it as the
 * poster. After each detail load the header card is drawn into capturedBitmap, which the share
 * button writes to a cache PNG and sends through a FileProvider URI. Delete and edit controls
 * appear only when the signed-in user owns the collection.
 */
package com.pelvevex.watchify.DashboardActivity.ViewAll

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Adapter.ItemClickListener
import com.pelvevex.watchify.DashboardActivity.Adapter.WatchlistAdapter
import com.pelvevex.watchify.DashboardActivity.Fragments.WatchlistItem
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.databinding.ActivityCollectionListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

/**
 * Implements ItemClickListener so that the WatchlistAdapter instances built here report item taps
 * to onItemClick.
 */
class CollectionListActivity : AppCompatActivity(), ItemClickListener {

    lateinit var binding: ActivityCollectionListBinding
    /**
     * Collection document id from the "id" extra; a missing extra becomes the text "null" because
     * toString is called on a null String?.
     */
    var id: String = ""
    /**
     * Owner of the collection. It forms every Firestore path here and is compared with the
     * signed-in uid to decide owner controls.
     */
    var uid: String = ""
    private lateinit var recyclerView : RecyclerView
    private lateinit var adapter : WatchlistAdapter
    private lateinit var mAuth: FirebaseAuth
    /**
     * Stays null until the header card has been laid out after a successful loadDetail; until then
     * sharing only shows a toast.
     */
    private var capturedBitmap: Bitmap?=null
    /**
     * Kept so onDestroy can detach the snapshot listener.
     */
    private var items: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so content is laid out edge to edge, behind the system
        // bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.statusBarColor = resources.getColor(R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        id = intent.getStringExtra("id").toString()
        uid = intent.getStringExtra("user_id").toString()
        mAuth = FirebaseAuth.getInstance()
        val currentUser = mAuth.currentUser
        // Null when nobody is signed in, so the owner check below fails and the owner buttons stay
        // hidden.
        val uidUser = currentUser?.uid
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Starts empty so the grid has an adapter before the first snapshot arrives.
        adapter = WatchlistAdapter(mutableListOf(), this)
        recyclerView.adapter = adapter

        val firestore = FirebaseFirestore.getInstance()
        loadDetail(id)
            binding.backBtn.setOnClickListener {
            finish()
        }
        val CollectionRef = firestore.collection("userData").document(uid).collection("userContent").document("customLists").collection("collections")
            .document(id).collection("items")

        // The listener first fires with the current result and then again on every change, and
        // each call rebuilds the whole list.
        items = CollectionRef.orderBy("createdAt") .addSnapshotListener { snapshot, e ->
            if (snapshot != null) {

                // This local list shadows the items field, which holds the listener registration.
                val items = mutableListOf<WatchlistItem>()
                for (document in snapshot.documents) {
                    val contentId = document.getString("contentId")
                    val contentType = document.getString("contentType")
                    // Missing fields become the text "null" through toString, not a null value.
                    items.add(WatchlistItem(contentId.toString(), contentType.toString()))
                }
                // A fresh adapter is set on every snapshot, so the grid always matches the latest
                // query result.
                adapter = WatchlistAdapter(items, this)
                recyclerView.adapter = adapter


            }
        }

        val bottomSheetLayoutCollection = binding.bottomSheetLayoutCollection
        val behavior = BottomSheetBehavior.from(bottomSheetLayoutCollection)
        // isHideable must be true before the state can be set to STATE_HIDDEN, so the sheet starts
        // fully off screen.
        behavior.isHideable = true

        behavior.state = BottomSheetBehavior.STATE_HIDDEN

        behavior.peekHeight = resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)

        val shareBtn = bottomSheetLayoutCollection.findViewById<MaterialButton>(R.id.shareBtn)
        val delBtn = bottomSheetLayoutCollection.findViewById<MaterialButton>(R.id.delete_button)
        val editBtn = bottomSheetLayoutCollection.findViewById<MaterialButton>(R.id.editBtn)
        // Compares the signed-in uid with the owner's uid from the intent; on a match the sheet's
        // delete and edit buttons become visible.
        if (uidUser==uid){
            Toast.makeText(applicationContext, "Long press to remove items", Toast.LENGTH_SHORT).show()
            delBtn.visibility = View.VISIBLE
            editBtn.visibility = View.VISIBLE
        }
        // This is the screen's own editBtn, which opens the sheet; the sheet's editBtn of the same
        // id opens EditCollectionActivity.
        binding.editBtn.setOnClickListener {

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        shareBtn.setOnClickListener {
            // Shares the card image most recently drawn by loadDetail, not a fresh capture.
            capturedBitmap?.let { bitmap ->
                val uri = saveBitmapAndGetUri(bitmap)

                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    type = "image/*"
                }

                startActivity(Intent.createChooser(intent, "Share Image"))
            } ?: run {
                Toast.makeText(this, "Please capture an image first.", Toast.LENGTH_SHORT).show()
            }
        }
        delBtn.setOnClickListener {
            firestore.collection("userData").document(uid).collection("userContent").document("customLists").collection("collections").document(id).delete()
            finish()
        }
        editBtn.setOnClickListener{
            // Only the collection id is passed, with no uid.
            val intent = Intent(this, EditCollectionActivity::class.java)
            intent.putExtra("id", id)
            startActivity(intent)
        }



        loadPoster(id)
    }
    /**
     * Measures with EXACTLY at the view's current size, so re-laying it out keeps its dimensions
     * before it is drawn onto the bitmap.
     */
    private fun captureView(view: View): Bitmap {
        // Measure and layout the view to ensure its dimensions are set
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // Create a bitmap with the view's dimensions
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun saveBitmapAndGetUri(bitmap: Bitmap): Uri {
        // The file name is fixed, so each share overwrites the previous image in the cache
        // directory.
        val file = File(cacheDir, "shared_image.png")
        val outputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
        // The authority string must match a FileProvider declared for the app, or getUriForFile
        // fails.
        return FileProvider.getUriForFile(this, "com.pelvevex.watchify.fileprovider", file)
    }

    private fun loadPoster(id: String) {
        val firestore = FirebaseFirestore.getInstance()
        val CollectionRef = firestore.collection("userData").document(uid).collection(
            "userContent"
        ).document("customLists").collection("collections").document(id)
            .collection("items")
        // Ordering by createdAt with limit(1) picks the oldest item, whose backdrop becomes the
        // poster.
        CollectionRef.orderBy("createdAt").limit(1)
            .get().addOnCompleteListener { task ->
                if (task.isSuccessful){
                    val documents: QuerySnapshot? = task.result
                    // With an empty collection, no request is made and the poster is left as it
                    // is.
                    if (documents != null && !documents.isEmpty) {
                        val document = documents.documents[0]
                        val contentId = document.getString("contentId")
                        val contentType = document.getString("contentType")
                        val client = OkHttpClient()
                        // For example, contentType "movie" and contentId "550" give
                        // BASE_URL/movie/550 with the query appended.
                        val request = Request.Builder()
                            .url("$BASE_URL/$contentType/$contentId?api_key=YOUR_TMDB_API_KEY&language=en-US")
                            .build()

                        // enqueue runs the callback on an OkHttp background thread, which is why
                        // the view update below is posted to the main looper.
                        client.newCall(request).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                e.printStackTrace()
                            }

                            override fun onResponse(call: Call, response: Response) {
                                if (response.isSuccessful) {
                                    val responseBody: String? = response.body?.string()
                                    val jsonObject = JSONObject(responseBody)

                                    val mainHandler = Handler(Looper.getMainLooper())
                                    mainHandler.post {
                                        // backdrop_path is appended to the w500 image base, so a
                                        // path "/x.jpg" yields a URL ending in w500/x.jpg.
                                        val backdropPath = jsonObject.getString("backdrop_path")
                                        val backdropUrl = "https://image.tmdb.org/t/p/w500$backdropPath"

                                        // Glide is given the application context, so the load is
                                        // not bound to this activity's lifecycle.
                                        Glide.with(applicationContext)
                                            .asBitmap()
                                            .load(backdropUrl)
                                            .into(binding.poster)
                                    }
                                } else {
                                    // A non-2xx status is only printed, and the poster is not
                                    // changed.
                                    println("API Error: ${response.code}")
                                }
                            }
                        })

                    }

                } else {
                    task.exception
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes title, description and the captured card, for example after returning from
        // EditCollectionActivity.
        loadDetail(id)
    }

    private fun loadDetail(id: String) {
        val firestore = FirebaseFirestore.getInstance()
        val spotRef = firestore.collection("userData").document(uid).collection("userContent").document("customLists").collection("collections").document(id)

        // Only success is handled, so a failed read leaves the previous texts and bitmap as they
        // were.
        spotRef.get().addOnSuccessListener { document ->
            binding.title.text = document.getString("title")
            binding.descTxt.text = document.getString("desc")


            // Taken once the card is laid out after the texts are set, so the shared image reflects
            // the latest title and description (createBitmap rejects a card not yet measured).
            binding.layout.doOnLayout { capturedBitmap = captureView(binding.layout) }


        }
    }

    override fun onDestroy() {
        // Detaches the Firestore listener before the views are destroyed, so no later snapshot
        // touches them.
        items?.remove()
        super.onDestroy()
    }

    /**
     * Deletes the tapped item's document by its id; the snapshot listener then removes it from the
     * grid.
     */
    override fun onItemClick(watchlistItems: WatchlistItem, position: Int) {
        val firestore = FirebaseFirestore.getInstance()
        // The delete happens only when uid equals the imported USER_ID constant.
        if (uid==USER_ID){
            firestore.collection("userData").document(uid).collection("userContent").document("customLists").collection("collections").document(id).collection(("items")).document(watchlistItems.id).delete()
        }

    }
}
