/*
 * Hosts the view-all screen for one of four user lists, paging between a movie tab and a TV tab.
 * It reads viewType and user_id from the launching intent and sets the matching title.
 * ViewPagerAdapter hands the same viewType and user_id to each tab's fragment as arguments, and
 * the fragments load their own data from Firestore. The activity also requires a signed-in
 * Firebase user and draws edge to edge with black system bars.
 */
package com.pelvevex.watchify.DashboardActivity.ViewAll

import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.pelvevex.watchify.DashboardActivity.Adapter.WatchlistAdapter
import com.pelvevex.watchify.DashboardActivity.Fragments.WatchlistItem
import com.pelvevex.watchify.DashboardActivity.ViewAll.Fragments.MovieFragment
import com.pelvevex.watchify.DashboardActivity.ViewAll.Fragments.TvFragment
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityViewAllBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class ViewAllActivity : AppCompatActivity() {
    private lateinit var binding: ActivityViewAllBinding
    private var viewType = 0
    private var userId = ""
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: WatchlistAdapter
    private lateinit var watchlistItems: ArrayList<WatchlistItem>

    private lateinit var auth: FirebaseAuth
    override fun onCreate(savedInstanceState: Bundle?) {
        // This call comes before super.onCreate, so content is laid out behind the system bars
        // from the start.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
        binding = ActivityViewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.apply {
            // The bar-background flag is needed for statusBarColor and navigationBarColor to take
            // effect. Translucent status is cleared so the black colour shows as set.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.black)
            navigationBarColor = ContextCompat.getColor(this@ViewAllActivity, R.color.black)

        }
        viewType = intent.getIntExtra("viewType", 0)
        // A missing extra becomes the text "null" through toString, and that text is then passed
        // to both fragments.
        userId = intent.getStringExtra("user_id").toString()
        val fragments = arrayListOf(MovieFragment(), TvFragment())
        val tabLayout: TabLayout = binding.tabLayout
        val viewPager: ViewPager2 = binding.viewPager
        // Tab 0 is MovieFragment and tab 1 is TvFragment; the tab labels below follow the same
        // order.
        viewPager.adapter = ViewPagerAdapter(this, fragments, viewType)

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Movies"
                1 -> "Tv shows"
                else -> ""
            }
        }.attach()
        watchlistItems = ArrayList()

        auth = FirebaseAuth.getInstance()
        // Throws if no user is signed in.
        val user = auth.currentUser!!
        val uid = user.uid
        val db = FirebaseFirestore.getInstance()
        binding.backBtn.setOnClickListener { finish() }
        recyclerView = binding.recyclerView
        // viewType 0 to 3 sets the title; any other value leaves the title text from the layout.
        when (viewType) {
            0 -> {
                binding.title.text = "Watchlist"
            }
            1 -> {
                binding.title.text = "Favourites"
            }
            2 -> {
                binding.title.text = "Recently watched"
            }
            3 -> {
                binding.title.text = "Liked"
            }

        }
    }

    private inner class ViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        private val fragments: List<Fragment>,
        viewType: Int
    ) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Here viewType resolves to the activity's field, because the constructor parameter is not
         * stored as a property; both hold the intent value. The arguments go onto the prebuilt
         * instance, which is allowed only before that fragment is added to a fragment manager.
         */
        override fun createFragment(position: Int): Fragment {

            val fragment = fragments[position]
            fragment.arguments = Bundle().apply {
                putInt("viewType", viewType)
                putString("user_id", userId)
            }
            return fragment
        }


    }
}
