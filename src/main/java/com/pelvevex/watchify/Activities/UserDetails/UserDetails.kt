/*
 * Fills the form from userData/{uid}. On save it optionally uploads a new picture, checks the
 * username and writes both profile documents in turn before closing. The picker result sets
 * filePath, the upload replaces imageUrl, and the currentUserName from the first load decides
 * whether the username needs a uniqueness query.
 */
package com.pelvevex.watchify.Activities.UserDetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.pelvevex.watchify.databinding.ActivityUserDetailsBinding

/**
 * Edits the signed-in user's existing profile (the onboarding screen's form, filled from
 * userData/{uid}); saving writes userData/{uid} and users/{uid} and closes.
 */
class UserDetails : AppCompatActivity() {
    private lateinit var binding: ActivityUserDetailsBinding
    /**
     * Read when the activity object is built, so the screen may only be started while a user is
     * signed in; otherwise !! throws.
     */
    private val uid = FirebaseAuth.getInstance().currentUser!!.uid
    private val db = FirebaseFirestore.getInstance()
    private var filePath: Uri? = null
    private var imageUrl = ""
    /**
     * Stays empty until the load returns; before that any non-empty username counts as changed and
     * is queried.
     */
    private var currentUserName = ""
    private val PICK_IMAGE_REQUEST = 22

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        db.collection("userData").document(uid).get().addOnSuccessListener { user ->
            imageUrl = user.getString("profileUrl").toString()
            currentUserName = user.getString("username").toString()
            binding.nameTxt.setText(user.getString("displayName"))
            binding.usernameTxt.setText(currentUserName)
            binding.bioTxt.setText(user.getString("bio"))
            // false keeps the dropdown from filtering and popping up for this text set in code.
            binding.region.setText(user.getString("region"), false)
            Glide.with(this).load(imageUrl).into(binding.userImg)
        }

        binding.backBtn.setOnClickListener { finish() }

        binding.cBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            startActivityForResult(Intent.createChooser(intent, "Select Image from here..."), PICK_IMAGE_REQUEST)
        }

        binding.saveBtn.setOnClickListener {
            val picked = filePath
            if (picked == null) {
                // With no new picture the profile keeps the imageUrl loaded from userData.
                checkUsername()
            } else {
                // The new picture is stored first; the profile then points at its download URL.
                val ref = FirebaseStorage.getInstance().reference.child("users/$uid/profile_pic/$uid")
                ref.putFile(picked).addOnSuccessListener { snapshot ->
                    snapshot.storage.downloadUrl.addOnSuccessListener { url ->
                        imageUrl = url.toString()
                        checkUsername()
                    }
                }
            }
        }
    }

    /**
     * A changed username is saved only when no other user holds it.
     */
    private fun checkUsername() {
        val username = binding.usernameTxt.text.toString()
        // An empty username ends the save silently, with nothing written.
        if (username.isEmpty()) return
        // An unchanged name skips the query, which would otherwise find the user's own document
        // and refuse the save.
        if (username == currentUserName) {
            save(username)
            return
        }
        db.collection("users").whereEqualTo("username", username).get().addOnSuccessListener { result ->
            if (result.isEmpty) {
                save(username)
            } else {
                Toast.makeText(applicationContext, "Username already in use", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun save(username: String) {
        val fields = mapOf<String, Any>(
            "displayName" to binding.nameTxt.text.toString(),
            "username" to username,
            "region" to binding.region.text.toString(),
            "profileUrl" to imageUrl,
        )
        // users is updated first and userData only after that succeeds; only userData also gets
        // bio, and a Firestore update fails on a document that does not exist.
        db.collection("users").document(uid).update(fields).addOnSuccessListener {
            db.collection("userData").document(uid).update(fields + ("bio" to binding.bioTxt.text.toString()))
                .addOnSuccessListener {
                    Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
                    finish()
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted pick that carries a URI is kept; it is previewed at once but uploaded
        // only when Save is pressed.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data?.data != null) {
            filePath = data.data
            binding.userImg.setImageURI(filePath)
        }
    }
}
