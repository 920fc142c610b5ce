/*
 * Creates a new collection document for the signed-in user from the on-screen title, description
 * and public switch, then closes. The document reference is built once in onCreate, so its
 * generated id is known before saving and is also stored in the collectionId field. Repeated taps
 * on create therefore rewrite that same document. CollectionActivity's snapshot listener picks up
 * the new collection.
 */
package com.pelvevex.watchify.DetailPageActivity.Collection

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.pelvevex.watchify.databinding.ActivityCreateCollectionBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

class CreateCollectionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCreateCollectionBinding
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Mirrors the public switch, starts false until toggled, and is saved as the "public" field.
     */
    var switch = false
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)

        binding = ActivityCreateCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets the window extend past the screen limits, together with the edge-to-edge call
        // above.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        firebaseAuth = FirebaseAuth.getInstance()
        val uid = firebaseAuth.currentUser!!.uid
        val db = FirebaseFirestore.getInstance()

        binding.switchCollection.setOnCheckedChangeListener { _, isChecked ->
            switch = isChecked
        }

        binding.cancelBtn.setOnClickListener {
            finish()
        }

        val ref = db.collection("userData").document(uid).collection("userContent").document("customLists").collection("collections").document()

        binding.createBtn.setOnClickListener {
        val map = hashMapOf<String, Any>(
            "collectionId" to ref.id,
            "title" to binding.titleTxt.text.toString(),
            "desc" to binding.descTxt.text.toString(),
            "createdAt" to FieldValue.serverTimestamp(),
            "public" to switch
        )
        // Finishes only after the write succeeds; title and desc are saved as typed, even when
        // empty.
        ref.set(map).addOnSuccessListener { finish() }

        }
    }
}
