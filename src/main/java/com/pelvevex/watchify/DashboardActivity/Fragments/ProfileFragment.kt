/*
 * Builds the profile screen. Its header is filled from the cached user document, and it shows
 * horizontal rows of watchlist, favourite and watched titles, a pager of collections, follower and
 * following counts, and a settings sheet. onCreateView sets empty adapters first and then starts
 * Firestore reads; each read's callback swaps in an adapter built from the fetched documents. The
 * movie and TV reads for one list share a single ArrayList, so the reply that lands second shows
 * both. When the profile document exists, fetchTrendingMovies loads a random trending backdrop
 * over OkHttp and posts it to the main thread.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.pelvevex.watchify.About.AboutActivity
import com.pelvevex.watchify.Activities.UserDetails.FavouriteGenre
import com.pelvevex.watchify.Activities.UserDetails.UserDetails
import com.pelvevex.watchify.DashboardActivity.Adapter.CollectionAdapter
import com.pelvevex.watchify.DashboardActivity.Adapter.ItemClickListener
import com.pelvevex.watchify.DashboardActivity.Adapter.WatchlistAdapter
import com.pelvevex.watchify.DashboardActivity.ViewAll.CollectionActivity
import com.pelvevex.watchify.DashboardActivity.ViewAll.ViewAllActivity
import com.pelvevex.watchify.DetailPageActivity.Collection.CreateCollectionActivity
import com.pelvevex.watchify.MainActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.TYPE
import com.pelvevex.watchify.UserDetails.Friends.FriendsActivity
import com.pelvevex.watchify.databinding.FragmentProfileBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Acts as the item click listener for all three WatchlistAdapter rows, so taps on titles arrive in
 * onItemClick.
 */
class ProfileFragment : Fragment(), ItemClickListener {
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding!!

    /**
     * Sent as the api_key query parameter in the trending request.
     */
    private val apiKey = "YOUR_TMDB_API_KEY"
    private val tmdbBaseUrl = BASE_URL
    /**
     * Set from the profileUrl field of the user document; the value "default" makes the header
     * fall back to the sign-in account photo.
     */
    private var imageUrl = ""
    private lateinit var recyclerView: RecyclerView
    private lateinit var seenView: RecyclerView
    private lateinit var favouriteView: RecyclerView
    private lateinit var collectionView: ViewPager2
    private lateinit var adapter: WatchlistAdapter
    private lateinit var adapterSeen: WatchlistAdapter
    private lateinit var adapterFav: WatchlistAdapter
    private lateinit var adapterCollection: CollectionAdapter

    /**
     * Built in onCreateView with the same options used for sign-in, so the settings sheet can sign
     * the Google account out as well as Firebase.
     */
    lateinit var mGoogleSignInClient: GoogleSignInClient
    private lateinit var mAuth: FirebaseAuth

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance()

        // Configure Google Sign-In
        val currentUser = mAuth.currentUser
        val uid = currentUser?.uid
        // Requests an ID token for the default web client id plus the email; the client is only
        // used here for signOut.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        recyclerView = binding.watchlistView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Each row gets an empty adapter at once so the RecyclerView has one before the async
        // reads finish; the success callbacks replace it.
        adapter = WatchlistAdapter(emptyList(), this) // Pass empty list and current Fragment as the click listener
        recyclerView.adapter = adapter

        favouriteView = binding.favouriteView
        favouriteView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        adapterFav = WatchlistAdapter(emptyList(), this)
        favouriteView.adapter = adapterFav

        seenView = binding.seenView
        seenView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        adapterSeen = WatchlistAdapter(emptyList(), this)
        seenView.adapter = adapterSeen

        collectionView = binding.collectionView
        // Collections use a ViewPager2, so they page one item at a time instead of scrolling as a
        // list.
        adapterCollection = CollectionAdapter(emptyList())
        collectionView.adapter = adapterCollection

        // The sheet is built once per view creation and reused on each settings tap, so its
        // buttons are wired only once.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.MYBottomSheetStyle)
        val bottomSheetSettings = layoutInflater.inflate(R.layout.bottom_sheet_settings, null)
        bottomSheetDialog.setContentView(bottomSheetSettings)

        binding.actionSettings.setOnClickListener {
            bottomSheetDialog.show()
        }

        // These ids belong to the sheet's layout, not the fragment binding, so they must be found
        // in bottomSheetSettings.
        val editPrefBtn = bottomSheetSettings.findViewById<MaterialButton>(R.id.editPrefBtn)
        val signOutBtn = bottomSheetSettings.findViewById<MaterialButton>(R.id.signOutBtn)
        val aboutBtn = bottomSheetSettings.findViewById<MaterialButton>(R.id.aboutBtn)

        editPrefBtn.setOnClickListener {
            val intent = Intent(requireActivity(), FavouriteGenre::class.java)
            startActivity(intent)
        }

        aboutBtn.setOnClickListener {
            val intent = Intent(requireActivity(), AboutActivity::class.java)
            startActivity(intent)
        }

        signOutBtn.setOnClickListener {
            // Does nothing when no user is signed in. Otherwise it signs out of Firebase and then
            // Google, and deletes the cache directory along with everything in it, because
            // deleteRecursively removes the directory itself too. It then opens MainActivity.
            if (mAuth.currentUser != null) {
                // Sign out from Firebase and Google, then clear the cache
                mAuth.signOut()
                mGoogleSignInClient.signOut()
                val cacheDir = requireActivity().cacheDir
                File(cacheDir.path).deleteRecursively()

                val intent = Intent(requireContext(), MainActivity::class.java)
                startActivity(intent)
            }
        }

        binding.watchListCard.setOnClickListener {
            val intent = Intent(requireContext(), com.pelvevex.watchify.TMDB.ui.popular_movie.MainActivity::class.java)
            // Sets the shared TYPE value to "trending" before launching, since that screen's
            // content depends on it; the three empty-list cards do the same.
            TYPE = "trending"
            startActivity(intent)
        }

        binding.favListCard.setOnClickListener {
            val intent = Intent(requireContext(), com.pelvevex.watchify.TMDB.ui.popular_movie.MainActivity::class.java)
            TYPE = "trending"
            startActivity(intent)
        }

        binding.seenListCard.setOnClickListener {
            val intent = Intent(requireContext(), com.pelvevex.watchify.TMDB.ui.popular_movie.MainActivity::class.java)
            TYPE = "trending"
            startActivity(intent)
        }

        // The collection card is the placeholder shown while the user has no collections;
        // loadCollection hides it once one exists.
        binding.collectionCard.setOnClickListener {
            val intent = Intent(requireContext(), CreateCollectionActivity::class.java)
            startActivity(intent)
        }

        binding.collectionViewAll.setOnClickListener {
            val intent = Intent(requireContext(), CollectionActivity::class.java)
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        binding.trnViewAll.setOnClickListener {
            val intent = Intent(requireContext(), ViewAllActivity::class.java)
            // ViewAllActivity picks its list from viewType, which matches the three rows loaded
            // below.
            intent.putExtra("viewType", 0) // 0 for watchlist
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        binding.favViewAll.setOnClickListener {
            val intent = Intent(requireContext(), ViewAllActivity::class.java)
            intent.putExtra("viewType", 1) // 1 for favorites
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        binding.recentlyViewAll.setOnClickListener {
            val intent = Intent(requireContext(), ViewAllActivity::class.java)
            intent.putExtra("viewType", 2) // 2 for recently seen
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        binding.followingTxt.setOnClickListener {
            val intent = Intent(requireContext(), FriendsActivity::class.java)
            // FriendsActivity uses viewType too, but with its own codes: 1 opens the following
            // list and 2 the follower list.
            intent.putExtra("viewType", 1) // 1 for following
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        binding.followerTxt.setOnClickListener {
            val intent = Intent(requireContext(), FriendsActivity::class.java)
            intent.putExtra("viewType", 2) // 2 for follower
            intent.putExtra("user_id", uid)
            startActivity(intent)
        }

        val db = FirebaseFirestore.getInstance()
        // Source.CACHE reads only the local Firestore cache, so the header fills without a network
        // round trip. If the cache cannot supply the document, the task fails and the header keeps
        // its inflated text.
        db.collection("userData").document(uid.toString()).get(Source.CACHE).addOnCompleteListener {
            if(it.isSuccessful){
                val snapshot : DocumentSnapshot = it.result
                if(snapshot.exists()){
                    // get(...).toString() yields the text "null" when a field is missing, so such
                    // a field shows that word.
                    binding.userName.text = snapshot.get("displayName").toString()
                    binding.username.text = snapshot.get("username").toString()
                    binding.userBio.text = snapshot.get("bio").toString()
                    this.imageUrl = snapshot.get("profileUrl").toString()
                    // Loads through the view's context only while a view is attached; if it is
                    // not, no image is requested.
                    view?.let { it1 -> Glide.with(it1.context).load(this.imageUrl).into(binding.userPicture) }

                    // Both loads target userPicture, so for "default" the account photo request
                    // follows the first load and replaces its result. currentUser!! throws if no
                    // user is signed in.
                    if(this.imageUrl == "default" ) Glide.with(this).load(currentUser!!.photoUrl).into(binding.userPicture)
                    // The backdrop is fetched only when the profile document exists in the cache.
                    fetchTrendingMovies()
                }else {
                    // With no profile document, the header falls back to the Firebase account's
                    // display name and photo.
                    binding.userName.text = currentUser!!.displayName
                    view?.let { it1 -> Glide.with(it1.context).load(currentUser.photoUrl).into(binding.userPicture) }
                }
            }
        }

        binding.editProfileBtn.setOnClickListener {
            val intent = Intent(requireContext(), UserDetails::class.java)
            startActivity(intent)
        }

        binding.editPrefBtn.setOnClickListener {
            val intent = Intent(requireContext(), FavouriteGenre::class.java)
            startActivity(intent)
        }

        // Shared by the movie and TV watchlist reads. Each success appends to it and rebuilds the
        // adapter from the whole list. With 2 movies and 3 shows, the first reply shows 2 items
        // and the second shows 5. Movies or shows come first depending on which reply arrives
        // first, and each group is sorted by createdAt.
        val dataList = ArrayList<WatchlistItem>()

        val watchlistMovie = db.collection("userData")
            .document(uid.toString())
            .collection("userContent")
            .document("userList")
            .collection("watchlistMovie")
        val watchlistTv = db.collection("userData")
            .document(uid.toString())
            .collection("userContent")
            .document("userList")
            .collection("watchlistTv")

        // A one-time get: changes made later on another screen show here only after the view is
        // created again.
        watchlistMovie.orderBy("createdAt").get()
            .addOnSuccessListener { result ->
                // Add all fetched data to the list
                if (result != null) {
                    for (document in result.documents) {
                        val tmdbId = document.id // This corresponds to the document ID
                        val type = document.getString("media_type") // Fetch media_type from the document
                        // Documents without a media_type string are skipped. The first one that
                        // has it hides the empty-list card and shows the view-all link.
                        if (type != null) {
                            binding.watchListCard.visibility = View.GONE
                            binding.trnViewAll.visibility = View.VISIBLE
                            val item = WatchlistItem(tmdbId, type)
                            dataList.add(item)
                        }
                    }
                    // Pass the mutable list and the current fragment as the click listener
                    adapter = WatchlistAdapter(dataList, this)

                    // Set the adapter to the RecyclerView
                    recyclerView.adapter = adapter
                }
            }

        // Same handling as the movie read, appending to the same list so the row shows both kinds.
        watchlistTv.orderBy("createdAt").get()
            .addOnSuccessListener { result ->
                // Add all fetched data to the list
                if (result != null) {
                    for (document in result.documents) {
                        val tmdbId = document.id // This corresponds to the document ID
                        val type = document.getString("media_type") // Fetch media_type from the document
                        if (type != null) {
                            binding.watchListCard.visibility = View.GONE
                            binding.trnViewAll.visibility = View.VISIBLE
                            val item = WatchlistItem(tmdbId, type)
                            dataList.add(item)
                        }
                    }
                    // Pass the mutable list and the current fragment as the click listener
                    adapter = WatchlistAdapter(dataList, this)

                    // Set the adapter to the RecyclerView
                    recyclerView.adapter = adapter
                }
            }

        // Both counts come from the sizes of these two subcollections under the user's document.
        val following = db.collection("userData")
            .document(uid.toString())
            .collection("following")
        val follower = db.collection("userData")
            .document(uid.toString())
            .collection("follower")

        // Follow counts load before the three content rows; the reads run at the same time and
        // their callbacks may fire in any order.
        loadCount(following, follower)

        loadCollection(uid)
        loadFav(uid)
        loadSeen(uid)

        return binding.root
    }

    /**
     * Reads both subcollections from cache only and writes each document count into its text view:
     * a cached following list of 3 documents shows "3". Failures are ignored, so the text keeps
     * its layout value.
     */
    private fun loadCount(following: CollectionReference, follower: CollectionReference) {
        following.get(Source.CACHE)
            .addOnSuccessListener { result ->
                val followingCount = result.size()
                binding.followingTxt.text = followingCount.toString()
            }
            .addOnFailureListener { exception ->
            }
        follower.get(Source.CACHE)
            .addOnSuccessListener { result ->
                val followerCount = result.size()
                binding.followerTxt.text = followerCount.toString()
            }
            .addOnFailureListener { exception ->
            }
    }

    /**
     * Fills the watched row the same way as the watchlist: movie and TV reads append to one local
     * list, and each success rebuilds adapterSeen from it.
     */
    private fun loadSeen(uid: String?) {
        val db = FirebaseFirestore.getInstance()
        // Local to this call, so the watched list never mixes with watchlist or favourite items.
        val dataList = ArrayList<WatchlistItem>()
        val watchedMovie = db.collection("userData")
            .document(uid.toString())
            .collection("userContent")
            .document("userList")
            .collection("watchedMovie")
        val watchedTv = db.collection("userData")
            .document(uid.toString())
            .collection("userContent")
            .document("userList")
            .collection("watchedTv")

        watchedMovie.orderBy("createdAt").get()
            .addOnSuccessListener { result ->
                // Add all fetched data to the list
                if (result != null) {
                    for (document in result.documents) {
                        val tmdbId = document.id // This corresponds to the document ID
                        val type = document.getString("media_type") // Fetch media_type from the document
                        // Only documents with a media_type count; the first such one swaps the
                        // seen placeholder card for the view-all link.
                        if (type != null) {
                            binding.seenListCard.visibility = View.GONE
                            binding.recentlyViewAll.visibility = View.VISIBLE
                            val item = WatchlistItem(tmdbId, type)
                            dataList.add(item)
                        }
                    }
                    // Pass the mutable list and the current fragment as the click listener
                    adapterSeen = WatchlistAdapter(dataList, this)

                    // Set the adapter to the RecyclerView
                    seenView.adapter = adapterSeen
                }
            }

        // The second reply to arrive holds the combined movie and TV list.
        watchedTv.orderBy("createdAt").get()
            .addOnSuccessListener { result ->
                // Add all fetched data to the list
                if (result != null) {
                    for (document in result.documents) {
                        val tmdbId = document.id // This corresponds to the document ID
                        val type = document.getString("media_type") // Fetch media_type from the document
                        if (type != null) {
                            binding.seenListCard.visibility = View.GONE
                            binding.recentlyViewAll.visibility = View.VISIBLE
                            val item = WatchlistItem(tmdbId, type)
                            dataList.add(item)
                        }
                    }
                    // Pass the mutable list and the current fragment as the click listener
                    adapterSeen = WatchlistAdapter(dataList, this)

                    // Set the adapter to the RecyclerView
                    seenView.adapter = adapterSeen
                }
            }
    }

    /**
     * Fills the favourites row from favListMovie and favListTv with the same shared-list pattern
     * as loadSeen.
     */
    private fun loadFav(uid: String?) {
        val db = FirebaseFirestore.getInstance()
        val dataList = ArrayList<WatchlistItem>()
        val favMovie = db.collection("userData")
            .document(uid.toString())
            .collection("userContent")
            .document("userList")
            .collection("favListMovie")
        val favTv = db.collection("userData")
            .document(uid.toString())
            .collection("userContent")
            .document("userList")
            .collection("favListTv")

        favMovie.orderBy("createdAt").get()
            .addOnSuccessListener { result ->
                // Add all fetched data to the list
                if (result != null) {
                    for (document in result.documents) {
                        val tmdbId = document.id // This corresponds to the document ID
                        val type = document.getString("media_type") // Fetch media_type from the document
                        // Favourites without media_type are left out, and the favourites
                        // placeholder stays visible if none qualify.
                        if (type != null) {
                            binding.favListCard.visibility = View.GONE
                            binding.favViewAll.visibility = View.VISIBLE
                            val item = WatchlistItem(tmdbId, type)
                            dataList.add(item)
                        }
                    }
                    // Pass the mutable list and the current fragment as the click listener
                    adapterFav = WatchlistAdapter(dataList, this)

                    // Set the adapter to the RecyclerView
                    favouriteView.adapter = adapterFav
                }
            }

        // The second reply to arrive holds the combined movie and TV favourites.
        favTv.orderBy("createdAt").get()
            .addOnSuccessListener { result ->
                // Add all fetched data to the list
                if (result != null) {
                    for (document in result.documents) {
                        val tmdbId = document.id // This corresponds to the document ID
                        val type = document.getString("media_type") // Fetch media_type from the document
                        if (type != null) {
                            binding.favListCard.visibility = View.GONE
                            binding.favViewAll.visibility = View.VISIBLE
                            val item = WatchlistItem(tmdbId, type)
                            dataList.add(item)
                        }
                    }
                    // Pass the mutable list and the current fragment as the click listener
                    adapterFav = WatchlistAdapter(dataList, this)

                    // Set the adapter to the RecyclerView
                    favouriteView.adapter = adapterFav
                }
            }
    }

    /**
     * Listens live to the user's collections, sorted by createdAt. Each snapshot builds a new list
     * and a new CollectionAdapter for the pager.
     */
    private fun loadCollection(uid: String?) {
        val db = FirebaseFirestore.getInstance()

        val customList = db.collection("userData")
            .document(uid.toString())
            .collection("userContent")
            .document("customLists")
            .collection("collections")

        // The returned registration is not stored, so this listener is never removed in this
        // fragment.
        customList.orderBy("createdAt").addSnapshotListener { snapshots, e ->
                // Add all fetched data to the list
                if (snapshots != null) {
                    // Built fresh for each snapshot so deleted collections drop out instead of
                    // piling up.
                    val dataList = ArrayList<CollectionItem>()
                    for (document in snapshots.documents) {
                        val docId = document.id // This corresponds to the document ID
                        // A collection without a title string still gets an item, with a null
                        // title.
                        val title = document.getString("title")
                        // Runs for each document, so one existing collection is enough to hide the
                        // create-collection card.
                        binding.collectionCard.visibility = View.GONE
                        binding.collectionViewAll.visibility = View.VISIBLE
                        dataList.add(CollectionItem(docId, title, uid))
                    }
                    // Pass the mutable list to a new adapter
                    adapterCollection = CollectionAdapter(dataList)

                    // Set the adapter to the ViewPager2
                    collectionView.adapter = adapterCollection
                }
            }
    }

    /**
     * Receives taps from all three watchlist-style rows; it only shows a short toast with empty
     * text.
     */
    override fun onItemClick(watchlistItems: WatchlistItem, position: Int) {
        Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
    }

    private fun updateUI(nothing: Nothing?) {
    }

    /**
     * Requests this week's trending movies, picks one at random and shows its backdrop behind the
     * header. OkHttp's enqueue runs the callback on a background thread, so the Glide call is
     * posted to the main looper.
     */
    private fun fetchTrendingMovies() {
        val client = OkHttpClient()
        val url = "$tmdbBaseUrl/trending/movie/week?api_key=$apiKey"

        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is read once as a string; a response with no body skips everything.
                response.body?.string()?.let { responseData ->
                    val jsonObject = JSONObject(responseData)
                    val results = jsonObject.optJSONArray("results")
                    // An absent or empty results array leaves the background untouched.
                    if (results != null && results.length() > 0) {
                        // Pick a random index from the list of movies
                        val randomIndex = (0 until results.length()).random()
                        val randomMovie = results.getJSONObject(randomIndex)
                        // optString returns an empty string when backdrop_path is absent, so the
                        // URL then ends at the size segment.
                        val backdropPath = randomMovie.optString("backdrop_path")
                        // w1280 selects the image size within TMDB's image path.
                        val imageUrl = "https://image.tmdb.org/t/p/w1280$backdropPath"

                        Handler(Looper.getMainLooper()).post {
                            Glide.with(requireContext())
                                .load(imageUrl)
                                .into(binding.userBackground)
                        }
                    }
                }
            }

            // Network failures are ignored and the background keeps its layout image.
            override fun onFailure(call: Call, e: IOException) {
            }
        })
    }
}
