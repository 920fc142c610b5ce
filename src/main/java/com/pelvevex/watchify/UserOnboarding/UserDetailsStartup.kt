/*
 * Runs the first-run profile screen after sign-in. On open it seeds the userData and users
 * documents for the signed-in account from its auth profile, links the account with one hard-coded
 * account in both directions, and fills the form with the same defaults. The Save button leads
 * through uploadData, which uploads any picked picture to Storage, then addToDatabase, which
 * checks the username against the users collection, then updateUserData, which overwrites both
 * profile documents and opens MainActivity. The picked picture reaches uploadData only through
 * filePath, set in onActivityResult, and the resolved picture URL is shared through imageUrl.
 */
package com.pelvevex.watchify.UserOnboarding

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.pelvevex.watchify.MainActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityUserDetailsBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import java.io.IOException

class UserDetailsStartup : AppCompatActivity() {
    private lateinit var binding: ActivityUserDetailsBinding
    lateinit var mAuth: FirebaseAuth
    /**
     * Picture URL that updateUserData writes. onCreate sets it to the auth photo URL, and a
     * successful upload replaces it with the Storage download URL.
     */
    var imageUrl = ""

    /**
     * Content URI of the picture chosen in the picker. It stays null until onActivityResult gets a
     * usable result, and while it is null uploadData skips the Storage upload.
     */
    private var filePath: Uri? = null
    /**
     * Passed to startActivityForResult and matched in onActivityResult, so results for any other
     * request are ignored.
     */
    private val PICK_IMAGE_REQUEST = 22
    private lateinit var firebaseStore: FirebaseStorage
    private lateinit var storageReference: StorageReference
    private lateinit var autoCompleteTextView: AutoCompleteTextView
    /**
     * lateinit, so onCreate must assign it before a save click makes addToDatabase read it.
     */
    private lateinit var currentUserName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.black)
        }

        mAuth = FirebaseAuth.getInstance()
        firebaseStore = FirebaseStorage.getInstance()
        storageReference = FirebaseStorage.getInstance().reference

        // uid is captured once here and passed to every save step, so all writes go to the account
        // that was signed in when the screen opened.
        var uid = mAuth.currentUser?.uid
        // The screen needs a signed-in user. With none, the !! throws and onCreate fails.
        val currentUser = mAuth.currentUser!!

        // Two-letter codes offered in the region dropdown. The field still accepts typed text, so
        // a value outside this list can also be saved.
        val countries = listOf(
            "AD",
            "AE",
            "AG",
            "AL",
            "AR",
            "AT",
            "AU",
            "BA",
            "BB",
            "BE",
            "BG",
            "BH",
            "BM",
            "BO",
            "BR",
            "BS",
            "CA",
            "CH",
            "CI",
            "CL",
            "CO",
            "CR",
            "CU",
            "CV",
            "CZ",
            "DE",
            "DK",
            "DO",
            "DZ",
            "EC",
            "EE",
            "EG",
            "ES",
            "FI",
            "FJ",
            "FR",
            "GB",
            "GF",
            "GH",
            "GI",
            "GP",
            "GQ",
            "GR",
            "GT",
            "HK",
            "HN",
            "HR",
            "HU",
            "ID",
            "IE",
            "IL",
            "IN",
            "IQ",
            "IS",
            "IT",
            "JM",
            "JO",
            "JP",
            "KE",
            "KR",
            "KW",
            "LB",
            "LC",
            "LI",
            "LT",
            "LV",
            "LY",
            "MA",
            "MC",
            "MD",
            "MK",
            "MT",
            "MU",
            "MX",
            "MY",
            "MZ",
            "NE",
            "NG",
            "NL",
            "NO",
            "NZ",
            "OM",
            "PA",
            "PE",
            "PF",
            "PH",
            "PK",
            "PL",
            "PS",
            "PT",
            "PY",
            "QA",
            "RO",
            "RS",
            "RU",
            "SA",
            "SC",
            "SE",
            "SG",
            "SI",
            "SK",
            "SM",
            "SN",
            "SV",
            "TC",
            "TH",
            "TN",
            "TR",
            "TT",
            "TW",
            "TZ",
            "UG",
            "US",
            "UY",
            "VA",
            "VE",
            "XK",
            "YE",
            "ZA",
            "ZM"
        )
        autoCompleteTextView = binding.region

        val adapter = ArrayAdapter(this, R.layout.list_item, countries)
        autoCompleteTextView.setAdapter(adapter)
        binding.backBtn.visibility = View.GONE

        val db = FirebaseFirestore.getInstance()
        val map = hashMapOf(
            "displayName" to currentUser.displayName,
            "username" to currentUser.email!!.split("@")[0],
            "profileUrl" to currentUser.photoUrl?.toString(),
            "region" to "US",
            "email" to currentUser.email,
            "bio" to "I love Watchify \u2665\uFE0F",
            "userOnboarding" to true,
            "accountCreatedOn" to FieldValue.serverTimestamp(),
            "uid" to mAuth.currentUser!!.uid,
        )
        // Smaller copy stored in users. The username query in addToDatabase searches this
        // collection, so this seeded username can only match the user's own document id.
        val watchListForUsersCollection = hashMapOf(
            "displayName" to currentUser.displayName,
            "username" to currentUser.email!!.split("@")[0],
            "region" to "US",
            "profileUrl" to currentUser.photoUrl?.toString(),
            "accountCreatedOn" to FieldValue.serverTimestamp(),
            "userId" to mAuth.currentUser!!.uid,

            )


        // This is the baseline for the availability check. It is updated only after a name is
        // found to be free, so the default taken from the email is checked too.
        currentUserName = ""

        // Kept as the picture URL when no new picture is uploaded before saving.
        imageUrl = currentUser.photoUrl.toString()

        val defaultSelection = "US"
        // Pre-fills the region field with the same US default used in both seeded documents.
        val editable = Editable.Factory.getInstance().newEditable(defaultSelection)
        autoCompleteTextView.text = editable

        binding.nameTxt.setText(currentUser.displayName)
        Glide.with(this).load(currentUser.photoUrl).into(binding.userImg)
        binding.usernameTxt.setText(currentUser.email!!.split("@")[0])
        binding.bioTxt.setText("I love Watchify \u2665\uFE0F")

        // users is written only after the userData write succeeds. Both calls use set without
        // merge, so each time the screen opens they replace any existing documents for this uid,
        // and failures are not reported.
        db.collection("userData").document(mAuth.currentUser!!.uid).set(map).addOnSuccessListener {
            db.collection("users").document(mAuth.currentUser!!.uid).set(watchListForUsersCollection)
                .addOnSuccessListener {

                }
        }


        // Reference to the userData collection, under which the follow links below are stored.
        val followerMap = db.collection("userData")
        val userFollowersMap = mapOf(
            "userId" to mAuth.currentUser!!.uid,
            "following_from" to FieldValue.serverTimestamp()
        )

        val otherUserFollowingMap = mapOf(
            "userId" to "hL7351dS0QPQUKG7uhzbmjQLFGz1",
            "following_from" to FieldValue.serverTimestamp()
        )

        // Four independent writes link this account and the hard-coded id both ways. Each side
        // gets the other in both its following and its follower subcollection, keyed by the
        // other's id. userFollowersMap holds the new user's id and goes under the fixed document,
        // while otherUserFollowingMap holds the fixed id and goes under the new user's document.
        // None of these writes waits for another or reports failure.
        followerMap.document("hL7351dS0QPQUKG7uhzbmjQLFGz1").collection("following")
            .document(mAuth.currentUser!!.uid)
            .set(userFollowersMap)

        followerMap.document(mAuth.currentUser!!.uid).collection("following")
            .document("hL7351dS0QPQUKG7uhzbmjQLFGz1")
            .set(otherUserFollowingMap)

        followerMap.document("hL7351dS0QPQUKG7uhzbmjQLFGz1").collection("follower")
            .document(mAuth.currentUser!!.uid)
            .set(userFollowersMap)

        followerMap.document(mAuth.currentUser!!.uid).collection("follower")
            .document("hL7351dS0QPQUKG7uhzbmjQLFGz1")
            .set(otherUserFollowingMap)


        // Opens the picture chooser. The choice comes back through onActivityResult.
        binding.cBtn.setOnClickListener {
            selectImage()

        }

        binding.saveBtn.setOnClickListener {
            // Each tap runs the whole save chain again, including another upload if a picture was
            // picked.
            uploadData(uid, currentUser)
        }
    }

    /**
     * With a picked file, it uploads the file, waits for the download URL, then calls
     * addToDatabase. Without one, it calls addToDatabase straight away.
     */
    private fun uploadData(uid: String?, currentUser: FirebaseUser) {
        if (filePath != null) {
            // set path of the picture to be stored in firebase storage
            val ref = storageReference.child(
                "users/" + uid + "/profile_pic/" + uid
            )

            ref.putFile(filePath!!).addOnSuccessListener(
                { taskSnapshot ->
                    // get the link of the picture stored in firebase
                    taskSnapshot.storage.downloadUrl.addOnSuccessListener { downloadUrl ->
                        imageUrl = downloadUrl.toString()
                        // imageUrl is assigned just before this call, and updateUserData reads
                        // that field when it writes the profile.
                        addToDatabase(uid, imageUrl, currentUser)
                        // This toast shows once the URL arrives, before the username check and the
                        // Firestore writes have finished.
                        Toast.makeText(applicationContext, "done", Toast.LENGTH_SHORT).show()
                    }
                }).addOnFailureListener { e ->
                System.out.print(e.message)
            }
        } else {
            // Without a picked picture, the save goes straight to the username check.
            addToDatabase(uid, "default", currentUser)
        }
    }

    /**
     * Writes an accountDetails/account timestamp document under both the users and userData
     * entries for uid, then checks the username and continues to updateUserData. If the username
     * field is empty, the timestamp writes still run, but nothing else happens and no message is
     * shown.
     */
    fun addToDatabase(uid: String?, imageUrl: String, currentUser: FirebaseUser) {
        val firestore = FirebaseFirestore.getInstance()
        val data = HashMap<String, Any>()
        data["accountCreatedOn"] = FieldValue.serverTimestamp()

        firestore.collection("users").document(uid.toString())
            .collection("accountDetails").document("account")
            .set(data)
        firestore.collection("userData").document(uid.toString())
            .collection("accountDetails").document("account")
            .set(data)


        if (binding.usernameTxt.text!!.isNotEmpty()) {
            val newUsername =
                binding.usernameTxt.text.toString()
            // The query is skipped once the name has been found free. The user's own users
            // document may already hold that username, so only another user's counts as taken.
            if (newUsername != currentUserName) {
                // Check if the new username is available
                val query = firestore.collection("users")
                    .whereEqualTo("username", newUsername)
                // Matches users documents on the exact username, and only ids other than uid count
                // as taken. For example, the default jane.doe seeded under the user's own id
                // produces no other match, so it is accepted.
                query.get()
                    .addOnSuccessListener { queryResaults ->
                        if (queryResaults.documents.any { it.id != uid.toString() }) {
                            Toast.makeText(
                                applicationContext,
                                "Username already in use",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Remembering the name lets a later save with the same name skip the
                            // query, for example after the Firestore writes in updateUserData
                            // fail.
                            currentUserName = newUsername
                            updateUserData(uid, currentUser)
                        }

                    }
                    .addOnFailureListener { e ->
                        Toast.makeText(applicationContext, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                    }

            } else{
                updateUserData(uid, currentUser)
            }
        }
    }

    /**
     * Reads the current form values and overwrites the users document and then the userData
     * document with them.
     */
    private fun updateUserData(uid: String?, currentUser: FirebaseUser) {
        val name = binding.nameTxt.text.toString()
        val username = binding.usernameTxt.text.toString()
        val bioTxt = binding.bioTxt.text.toString()
        val region = autoCompleteTextView.text.toString()
        // accountCreatedOn gets a fresh server timestamp on every save, just as in the seed write
        // in onCreate.
        val data = hashMapOf(
            "displayName" to name,
            "profileUrl" to imageUrl,
            "username" to username,
            "email" to currentUser.email,
            "region" to region,
            "userOnboarding" to true,
            "bio" to bioTxt,
            "accountCreatedOn" to FieldValue.serverTimestamp(),
            "uid" to uid.toString(),
        )

        val watchListForUsersCollection = hashMapOf(
            "displayName" to name,
            "username" to username,
            "region" to region,
            "accountCreatedOn" to FieldValue.serverTimestamp(),
            "profileUrl" to imageUrl,
            "userId" to uid.toString(),
        )

        val firestore = FirebaseFirestore.getInstance()
        // The users collection is written before userData, and the screen moves on only after both
        // succeed. On failure the screen stays open and shows the error.
        firestore.collection("users").document(uid.toString()).set(watchListForUsersCollection)
            .addOnSuccessListener {
                firestore.collection("userData").document(uid.toString()).set(data)
                    .addOnSuccessListener {
                        Toast.makeText(applicationContext, "Saved", Toast.LENGTH_SHORT).show()
                        // finish removes this screen from the back stack, so pressing Back from
                        // MainActivity does not return here.
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                    .addOnFailureListener { e ->
                        Toast.makeText(applicationContext, "Error ${e.message}", Toast.LENGTH_SHORT).show()
                    }

            }
            .addOnFailureListener { e ->
                Toast.makeText(applicationContext, "Error ${e.message}", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Requests any image type through a system chooser. The reply is tied to PICK_IMAGE_REQUEST.
     */
    private fun selectImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(
                intent,
                "Select Image from here..."
            ), PICK_IMAGE_REQUEST
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results leave filePath and the preview unchanged.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
            && data != null && data.data != null
        ) {
            filePath = data.data
            Toast.makeText(
                applicationContext, "filepath added", Toast.LENGTH_SHORT
            )
                .show()


            try {
                // Decodes the picture into a bitmap only for the preview, while the upload uses
                // the URI. If decoding throws IOException, filePath is already set, so the picture
                // is still uploaded on save.
                val bitmap = MediaStore.Images.Media
                    .getBitmap(
                        contentResolver, filePath
                    )
                binding.userImg.setImageBitmap(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

}
