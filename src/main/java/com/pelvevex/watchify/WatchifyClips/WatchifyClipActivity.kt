package com.pelvevex.watchify.WatchifyClips

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.pelvevex.watchify.R
import com.pelvevex.watchify.WatchifyClips.Adapter.ClipAdapter
import com.pelvevex.watchify.WatchifyClips.Utils.ExoPlayerItem
import com.pelvevex.watchify.databinding.ActivityWatchifyClipBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query

/**
 * Shows clips in a ViewPager2 and keeps at most the selected page's player running; players are
 * registered by the adapter once prepared.
 */
class WatchifyClipActivity : AppCompatActivity() {
    // creating view binding variable
    private lateinit var binding: ActivityWatchifyClipBinding
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var adapter: ClipAdapter
    private lateinit var viewpager: ViewPager2
    private val videos : ArrayList<ClipList> = ArrayList()
    private var clipsListener: ListenerRegistration? = null

    /**
     * Filled in preparation order, not page order, so every lookup matches on position instead of
     * using the page index directly.
     */
    val exoPlayerItems: ArrayList<ExoPlayerItem> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize binding
        binding = ActivityWatchifyClipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // set the status bar color of the window
        window.apply {
            // Clear FLAG_TRANSLUCENT_STATUS flag:
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            statusBarColor = resources.getColor(R.color.black)

        }

        // set navigation bar color of the window
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)

        viewpager = binding.clipsViewPager
        viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // Pauses only the first player found playing, then starts the one for the new page. If
            // that page's player is not prepared yet, nothing starts here.
            override fun onPageSelected(position: Int) {

                // index of the matching player, -1 if none
                var pos = -1
                var index = 0

                for (exoPlayerItem in exoPlayerItems) {

                    // Check that whether there
                    // is any exo player currently
                    // playing or not
                    if (exoPlayerItem.exoPlayer
                            .isPlaying
                    ) {

                        // If there is any player currently
                        // playing then store it and break
                        // the loop
                        pos = index
                        break
                    }

                    // Update index
                    index++
                }

                // If pos is not equals to -1 then pause
                // that exo player object present at pos
                if (pos != -1) {
                    val exoPlayer: ExoPlayer = exoPlayerItems
                        .get(pos)
                        .exoPlayer

                    // Pause the exo player
                    // object at pos
                    exoPlayer.pause()
                    exoPlayer.playWhenReady = false
                }

                // Reset so the second search starts again from the head of the list.
                pos = -1
                index = 0

                // Check for that exo player object which
                // is to be play
                for (exoPlayerItem in exoPlayerItems) {
                    // If several entries share this position, the first one wins.
                    if (exoPlayerItem.position == position) {
                        pos = index
                        break
                    }
                    index++
                }

                if (pos != -1) {

                    // Get the exo player object to be
                    // play
                    val exoPlayer: ExoPlayer = exoPlayerItems
                        .get(pos)
                        .exoPlayer

                    // Play the exo player object
                    exoPlayer.playWhenReady = true
                    exoPlayer.play()
                }
            }
        })

        // Initialize Firebase Firestore instance
        val db = FirebaseFirestore.getInstance()

        // retrieve videos from Firestore and set up adapter
        clipsListener = db.collection("watchifyClips")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .addSnapshotListener { querySnapshot, firebaseFirestoreException ->
                // errors are ignored
                if (firebaseFirestoreException != null) {
                    // On error the previous list and adapter stay in place.
                    return@addSnapshotListener
                }

                // check if query snapshot is not null
                if (querySnapshot != null) {
                    // each snapshot holds the full result, so rebuild the list
                    videos.clear()
                    // loop through each document in the query snapshot and add to the videos list
                    for (document in querySnapshot.documents) {
                        val docId = document.id
                        // Missing numeric fields become 0 and missing strings become "", never
                        // null; createdAt may still be null.
                        val viewType = (document.getLong("viewType") ?: 0L).toInt()
                        val contentId = document.getLong("contentId") ?: 0L
                        val contentType = document.getString("contentType") ?: ""
                        val videoUrl = document.getString("videoUrl") ?: ""
                        val createdAt = document.getTimestamp("createdAt")
                        val video = ClipList(
                            viewType,
                            contentId,
                            contentType,
                            createdAt,
                            docId,
                            videoUrl
                        )
                        // List order follows the query, so page 0 is the newest clip.
                        videos.add(video)
                    }

                    // The previous adapter's players are released and dropped, so lookups find
                    // only the new adapter's players.
                    for (exoPlayerItem in exoPlayerItems) exoPlayerItem.exoPlayer.release()
                    exoPlayerItems.clear()
                    // initialize adapter and set it to the ViewPager
                    adapter = ClipAdapter(
                        this,
                        videos,
                        object : ClipAdapter.OnVideoPreparedListener {
                            override fun onVideoPrepared(exoPlayerItem: ExoPlayerItem) {
                                // Called whenever a player finishes preparing, so list order
                                // depends on load timing. A rebound page's earlier player was
                                // released by its holder and is dropped here.
                                exoPlayerItems.removeAll { it.position == exoPlayerItem.position }
                                exoPlayerItems.add(exoPlayerItem)
                            }
                        }
                    )
                    viewpager.adapter = adapter
                }
            }

    }

    /**
     * Only the current page's player is paused; other players are left as they are.
     */
    override fun onPause() {
        super.onPause()

        // Get the current position
        var pos = -1
        var index = 0

        for (exoPlayerItem in exoPlayerItems) {
            if (exoPlayerItem.position == viewpager.currentItem) {
                pos = index
                break
            }
            index++
        }

        // Nothing to pause if the current page's player has not been prepared.
        if (pos != -1) {
            val exoPlayer: ExoPlayer = exoPlayerItems.get(pos).exoPlayer

            // Pause the player if the current
            // view is not visible to user
            exoPlayer.pause()
            exoPlayer.playWhenReady = false
        }
    }

    /**
     * The first call comes before the adapter has reported any players, so it finds nothing and
     * does nothing.
     */
    override fun onResume() {
        super.onResume()

        // Get the current view
        var pos = -1
        var index = 0

        for (exoPlayerItem in exoPlayerItems) {
            if (exoPlayerItem.position == viewpager.currentItem) {
                pos = index
                break
            }
            index++
        }

        if (pos != -1) {
            val exoPlayer: ExoPlayer = exoPlayerItems.get(pos).exoPlayer

            // Play the video if the current
            // view is visible to user
            exoPlayer.playWhenReady = true
            exoPlayer.play()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clipsListener?.remove()

        // Players are stopped, emptied and released, and stay in the list.
        if (!exoPlayerItems.isEmpty()) {

            // When activity is destroyed
            // stop every player,
            // clear its media items and release it
            for (exoPlayerItem in exoPlayerItems) {
                val exoPlayer: ExoPlayer = exoPlayerItem.exoPlayer
                exoPlayer.stop()
                exoPlayer.clearMediaItems()
                exoPlayer.release()
            }
        }
    }
}
