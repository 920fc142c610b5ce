/*
 * Shows a two-tab screen, Following and Follower, for the user whose id arrives in the "user_id"
 * extra. The "viewType" extra picks the starting tab, and both extras are forwarded to each tab's
 * fragment through its arguments. After the layout is set up, the screen fetches that user's
 * userData document and replaces the placeholder title with the username. A signed-in user is
 * required, because currentUser is dereferenced with !!.
 */
package com.pelvevex.watchify.UserDetails.Friends

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelvevex.watchify.DashboardActivity.Adapter.WatchlistAdapter
import com.pelvevex.watchify.DashboardActivity.Fragments.WatchlistItem
import com.pelvevex.watchify.R
import com.pelvevex.watchify.UserDetails.Friends.Fragments.FollowerFragment
import com.pelvevex.watchify.UserDetails.Friends.Fragments.FollowingFragment
import com.pelvevex.watchify.databinding.ActivityViewAllBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class FriendsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewAllBinding
    private lateinit var watchlistItems: ArrayList<WatchlistItem>
    private lateinit var auth: FirebaseAuth
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: WatchlistAdapter
    private var viewType = 0;
    private var userId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content draws edge to edge, under the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityViewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(window) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and translucent status cleared, for
            // the colors below to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.black)
            navigationBarColor = ContextCompat.getColor(this@FriendsActivity,R.color.black)
        }
        viewType = intent.getIntExtra("viewType",0)
        // getStringExtra gives null when the extra is absent, and toString turns that into the
        // text "null", which then becomes the document id looked up below.
        userId =  intent.getStringExtra("user_id").toString()

        binding.title.setText("Watchlist")
        // The order here fixes the page order: index 0 is Following and index 1 is Follower,
        // matching the tab labels below.
        val fragments = arrayListOf<() -> Fragment>(::FollowingFragment, ::FollowerFragment)
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout

        viewPager.adapter = ViewPagerAdapter(this, fragments,viewType)
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Following"
                1 -> "Follower"
                else -> ""
            }
        }.attach()

        // Only viewType 2 starts on Follower; 0, 1 or any other value stays on the first tab.
        if (viewType == 2) {
            tabLayout.getTabAt(1)?.select()
        }
        watchlistItems = ArrayList()

        auth = FirebaseAuth.getInstance()
        var currentUser = auth.currentUser
        // Throws a NullPointerException when no user is signed in.
        val uid = currentUser!!.uid
        val db = FirebaseFirestore.getInstance()

        binding.backBtn.setOnClickListener {
            finish()
        }

        recyclerView = binding.recyclerView
        // When the lookup fails or the document is missing, the placeholder title "Watchlist"
        // stays.
        db.collection("userData")
            .document(userId)
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val document = task.result
                    if (document.exists()) {
                        binding.title.setText(document["username"].toString())
                    }
                }
            }
    }

    private inner class ViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val fragments: List<() -> Fragment>,
        viewType: Int
    ) : FragmentStateAdapter(fragmentActivity) {

        /**
         * This is two pages, one per factory in the list.
         */
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {

            // A new fragment each time: the pager may ask again for a page it created before.
            val fragment = fragments[position]()
            val bundle = Bundle()
            // The activity's viewType field is passed on under the same key the activity received
            // it by, as is the user id.
            bundle.putInt("viewType", this@FriendsActivity.viewType)
            bundle.putString("user_id", userId)
            fragment.arguments = bundle

            return fragment
        }
    }
}
