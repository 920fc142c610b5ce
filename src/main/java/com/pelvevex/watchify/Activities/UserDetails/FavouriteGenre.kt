/*
 * Lets the signed-in user pick favourite movie and TV genres from two chip groups and stores them
 * in Firestore under userData/{uid}/userPref/genrePref. onCreate first reads that document and
 * checks the chips whose hints appear in the saved values, while check-change listeners on the
 * chips raise one flag per group. The Save button requires both flags and at least one checked
 * chip in each group, joins the checked hints into one string per group and hands them to
 * uploadData. uploadData overwrites the document and clears the shared lists, then on success
 * opens MainActivity and finishes.
 */
package com.pelvevex.watchify.Activities.UserDetails

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import com.pelvevex.watchify.MainActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityFavouriteGenreBinding
import com.google.android.material.chip.Chip
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

class FavouriteGenre : AppCompatActivity() {
    private lateinit var binding : ActivityFavouriteGenreBinding
    private lateinit var mAuth : FirebaseAuth
    private lateinit var firebaseStore : FirebaseStorage
    /**
     * Raised by any check change in the first chip group and never reset, so once true it stays
     * true for the life of this activity.
     */
    private var groupOneState : Boolean = false
    /**
     * Same as groupOneState, but for the second chip group.
     */
    private var groupTwoState : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavouriteGenreBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val chipGroupOne = binding.chipGroup
        val chipGroupTwo = binding.chipGroup2

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor = resources.getColor(R.color.black)
        mAuth = FirebaseAuth.getInstance()
        firebaseStore = FirebaseStorage.getInstance()
        // currentUser!! throws if no user is signed in, so this screen needs a signed-in user.
        val uid = mAuth.currentUser!!.uid

        // Appends an exclamation mark to the display name; a null display name would show as the
        // text null followed by it.
        binding.nameTxt.text = mAuth.currentUser!!.displayName+'\u0021'

        //Setting up previously chosen genre
        val db = FirebaseFirestore.getInstance()
        val userId = db.collection("userData").document(uid).getId()

        if (uid == userId){
            // The read is asynchronous, so the chip listeners attached further down are usually
            // already in place when these chips get checked.
            db.collection("userData").document(uid).collection("userPref")
                .document("genrePref")
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful){
                        val document = task.result
                        if (document.exists()){

                            // Each field holds what uploadData wrote: a list whose single entry is
                            // the checked hints joined by ", ", such as ["Action, Comedy"].
                            val movieGenre = document.get("movie_genre_pref") as ArrayList<String>
                            val tvGenre = document.get("tv_genre_pref") as ArrayList<String>

                            //To show preferred genre of user
                            val movieData = movieGenre.joinToString()
                            val tvData = tvGenre.joinToString()

                            //Filtering all chips for those with preferred genre for movie
                            for (index in 0 until chipGroupOne.childCount) {
                                val chip = chipGroupOne.getChildAt(index) as Chip
                                // Matching is by substring of the joined text: with movieData
                                // "Action, Comedy", the chips whose hint is "Action" or "Comedy"
                                // are checked.
                                if (movieData.contains(chip.hint.toString())){
                                    chip.isChecked = true
                                }
                            }

                            //Filtering all chips for those with preferred genre for tv
                            for (index in 0 until chipGroupTwo.childCount) {
                                val chip = chipGroupTwo.getChildAt(index) as Chip
                                if (tvData.contains(chip.hint.toString())){
                                    chip.isChecked = true
                                }
                            }
                        }
                    }
                }
        }

        // Filled by the Save click and passed by reference to uploadData, which empties them once
        // the write completes.
        val moviePref = ArrayList<String>()
        val tvPref = ArrayList<String>()

        //Getting state change of chip from all chipgroups and storing it
        for (i in 0..<chipGroupOne.childCount) {
            val chip = chipGroupOne.getChildAt(i) as Chip

            chip.setOnCheckedChangeListener { _, _ ->
                groupOneState = true
            }

            for (j in 0..<chipGroupTwo.childCount) {
                val chip = chipGroupTwo.getChildAt(j) as Chip

                chip.setOnCheckedChangeListener { _, _ ->
                    groupTwoState = true
                }
            }
        }

        binding.saveBtn.setOnClickListener {
            // Each flag turns true on any check change in its group, including unchecking and the
            // checks restored from saved preferences, so Save works once both groups have changed
            // and each still has a chip selected.
            if (groupOneState && groupTwoState && chipGroupOne.children.any { (it as Chip).isChecked }
                && chipGroupTwo.children.any { (it as Chip).isChecked }){
                // With "Action" and "Comedy" checked, movieText becomes "Action, Comedy" and
                // moviePref becomes ["Action, Comedy"], one entry rather than one per genre.
                val selectedChipsMovie = chipGroupOne.children
                    .filter { (it as Chip).isChecked }
                    .toList()
                val movieText = selectedChipsMovie.joinToString(", ") { (it as Chip).hint }
                moviePref.add(movieText)

                val selectedChipsTv = chipGroupTwo.children
                    .filter { (it as Chip).isChecked }
                    .toList()
                val tvText = selectedChipsTv.joinToString(", ") { (it as Chip).hint }
                tvPref.add(tvText)

                uploadData(moviePref, tvPref, uid)
            }
            else{
                Toast.makeText(applicationContext, "Please select your favourite genres from Tv and Movie",
                    Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Receives the same list objects the Save button fills, so clearing them here empties them for
     * the next click.
     */
    private fun uploadData(movieList: ArrayList<String>, tvList : ArrayList<String>, uid : String){
        val db = FirebaseFirestore.getInstance()

        val data = hashMapOf(
            "tv_genre_pref" to tvList,
            "movie_genre_pref" to movieList
        )

        val uidRef = db.collection("userData").document(uid)
            .collection("userPref").document("genrePref")

        // set replaces the whole genrePref document with only these two fields, creating it if it
        // does not exist.
        uidRef.set(data)
            .addOnSuccessListener {
                Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
                movieList.clear()
                tvList.clear()

                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                // Finishing removes this screen from the back stack, so pressing Back in
                // MainActivity does not return here.
                finish()
            }
            .addOnFailureListener { e ->
                Toast.makeText(applicationContext, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                // Emptied here too, so the next save does not upload these entries twice.
                movieList.clear()
                tvList.clear()
            }
    }
}
