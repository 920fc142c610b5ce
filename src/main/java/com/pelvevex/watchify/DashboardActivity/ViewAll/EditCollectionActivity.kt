/*
 * Loads one of the signed-in user's custom collections from Firestore, lets the user edit its
 * title, description and public switch, and writes the result back to the same document before
 * closing. The collection id comes from the "id" intent extra. Together with the user's uid it
 * fixes the path userData/{uid}/userContent/customLists/collections/{id}, which both the read and
 * the save use. A friend list with a search box sits below, and its adapter starts empty here and
 * is filtered by name on every text change.
 */
package com.pelvevex.watchify.DashboardActivity.ViewAll

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.FriendAdapter
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityEditCollectionBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

class EditCollectionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditCollectionBinding
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var friendAdapter: FriendAdapter
    private lateinit var friendList: ArrayList<FriendList>
    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        val id=intent.getStringExtra("id")
        firebaseAuth=FirebaseAuth.getInstance()
        binding= ActivityEditCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = this.resources.getColor(R.color.black)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)


        // Requires a signed-in user, because with none the !! throws while the activity is being
        // created.
        val userId=firebaseAuth.currentUser!!.uid

        val db=FirebaseFirestore.getInstance()
        val col=db.collection("userData").document(userId).collection("userContent")
            .document("customLists")
            .collection("collections").document(id.toString())

        col.get().addOnSuccessListener { snapshot ->
            val title=snapshot.getString("title")
            val desc=snapshot.getString("desc")
            val public=snapshot.getBoolean("public")
            // The stored document must hold a boolean public field, since !! throws if it is
            // absent.
            binding.switchCollection.isChecked=public!!
            binding.titleTxt.setText(title)
            binding.descTxt.setText(desc)


        }
        binding.closeBtn.setOnClickListener{
            finish()
        }

        // Names the same document as col, so saving overwrites the collection that was loaded.
        val createRef=db.collection("userData").document(userId).collection("userContent")
            .document("customLists")
             .collection("collections").document(id.toString())

        binding.createBtn.setOnClickListener{
            val titleTxt=binding.titleTxt.text.toString()
            val desc=binding.descTxt.text.toString()
            val isPublic=binding.switchCollection.isChecked
            val collectionData = hashMapOf(
                "collectionId" to col.id,
                "title" to titleTxt,
                "desc" to desc,
                "public" to isPublic,
                "createdAt" to FieldValue.serverTimestamp() // Store the timestamp
            )
            // set without merge options replaces the whole document, so createdAt is reset to the
            // server time on every save and any field not in this map is dropped. The screen
            // closes only after the write succeeds, so a failed write leaves it open.
            createRef.set(collectionData)
                .addOnSuccessListener {
                    finish()
                }

        }

        friendList= arrayListOf()
        friendAdapter= FriendAdapter(friendList)
        binding.friendList.layoutManager= LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        binding.friendList.adapter=friendAdapter
        // Empties the search box and resets the adapter's filter with an empty query.
        binding.clear.setOnClickListener{
            binding.searchEditText.text!!.clear()
            friendAdapter.filterByName("")
        }
binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                val string = s.toString()
                friendAdapter.filterByName(string)
            }
        })
    }
}
