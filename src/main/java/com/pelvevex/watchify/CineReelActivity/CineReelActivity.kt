/*
 * Loads every cineFeed post once, newest first, into a vertical list, and starts the clips screen
 * from the clip button.
 */
package com.pelvevex.watchify.CineReelActivity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.pelvevex.watchify.R
import com.pelvevex.watchify.WatchifyClips.WatchifyClipActivity

/**
 * The Cine Reel feed: the cineFeed posts, newest first, and the way to the clips.
 */
class CineReelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cine_reel)

        val feed = findViewById<RecyclerView>(R.id.cineReelView)
        feed.layoutManager = LinearLayoutManager(this)

        // A single get rather than a listener, so posts added later appear only when the screen
        // opens again; the adapter is set only after the query succeeds, so the list stays empty
        // until then.
        FirebaseFirestore.getInstance().collection("cineFeed")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener { result ->
                feed.adapter = Adapter(result.documents.map { CineList.from(it) })
            }

        findViewById<MaterialButton>(R.id.clip).setOnClickListener {
            startActivity(Intent(this, WatchifyClipActivity::class.java))
        }
    }
}
