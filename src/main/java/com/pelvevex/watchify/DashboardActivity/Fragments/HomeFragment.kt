/*
 * Builds the home screen from several independent async sources. Two TMDB trending requests go
 * through fetchTrending, Firestore queries fetch the curator lists and Cine Reel posts, and a live
 * listener watches unread messages. Each source fills its own view when it answers, in no fixed
 * order, and the nested CuratorListAdapter issues one more Firestore query per row for that list's
 * items. The buttons only start other screens; View all also sets the shared TYPE first.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.pelvevex.watchify.CineReelActivity.CineHomeAdapter
import com.pelvevex.watchify.CineReelActivity.CineList
import com.pelvevex.watchify.CineReelActivity.CineReelActivity
import com.google.gson.Gson
import com.pelvevex.watchify.DashboardActivity.Adapter.CuratorItemAdapter
import com.pelvevex.watchify.DashboardActivity.Adapter.TrendingAdapter
import com.pelvevex.watchify.DashboardActivity.Adapter.openDetail
import com.pelvevex.watchify.DashboardActivity.Notifications.Adapter.NotificationActivity
import com.pelvevex.watchify.DashboardActivity.Search.SearchActivity
import com.pelvevex.watchify.DashboardActivity.ViewAll.CuratorListActivity
import com.pelvevex.watchify.TMDB.data.api.BASE_URL
import com.pelvevex.watchify.TMDB.data.api.TYPE
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.TMDB.ui.popular_movie.MainActivity
import com.pelvevex.watchify.TMDB.ui.popular_movie.MainActivityTvShow
import com.pelvevex.watchify.TvShowTrackActivity.TrackingActivity
import com.pelvevex.watchify.databinding.CustomListViewBinding
import com.pelvevex.watchify.databinding.FragmentHomeBinding
import com.pelvevex.watchify.watchifyChatBot.ChatBotActivity
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import com.pelvevex.watchify.DashboardActivity.Adapter.TrendingVideoAdapter
import java.io.IOException

/**
 * Home tab: today's trending carousel, this week's trending row, the Cine Reel preview, the
 * curators' lists, the unread messages dot and the shortcuts to the other screens.
 */
class HomeFragment : Fragment() {
    /**
     * Set in onCreateView; binding throws while this is null, which is why fetchTrending checks
     * _binding before handing over a result.
     */
    private var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val db = FirebaseFirestore.getInstance()

        // The day carousel's adapter exists up front and receives items later through setItems;
        // the week row gets a new TrendingAdapter only when its answer arrives.
        val videoAdapter = TrendingVideoAdapter { item -> openDetail(requireContext(), item.media_type, item.id) }
        binding.trendingVideoView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.trendingVideoView.adapter = videoAdapter
        binding.trendingView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        fetchTrending("day") { videoAdapter.setItems(it.results) }
        fetchTrending("week") { binding.trendingView.adapter = TrendingAdapter(ArrayList(it.results)) }

        binding.customListView.layoutManager = LinearLayoutManager(requireContext())
        // Curator lists in ascending createdAt order, oldest first; Firestore's orderBy leaves out
        // documents without that field.
        db.collection("curatorsLists").orderBy("createdAt").get().addOnSuccessListener { result ->
            val lists = result.documents.map {
                CuratorModel(it.getString("title").toString(), it.id, it.getTimestamp("createdAt")!!)
            }
            binding.customListView.adapter = CuratorListAdapter(lists)
        }

        db.collection("cineFeed").orderBy("createdAt", Query.Direction.DESCENDING).get()
            .addOnSuccessListener { result ->
                binding.articleView.adapter = CineHomeAdapter(result.documents.map { CineList.from(it) })
                // The indicator is bound only after the pager has its adapter.
                binding.indicator.setViewPager(binding.articleView)
            }

        // A snapshot listener rather than a one-time get: the dot shows while any message has
        // isSeen false and hides when none remain; an error gives a null result and changes
        // nothing.
        db.collection("userData").document(USER_ID).collection("messages")
            .whereEqualTo("isSeen", false)
            .addSnapshotListener { result, _ ->
                if (result != null) binding.dot.visibility = if (result.isEmpty) View.GONE else View.VISIBLE
            }

        binding.notificationBtn.setOnClickListener {
            startActivity(Intent(requireContext(), NotificationActivity::class.java))
        }
        binding.search.setOnClickListener {
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }
        binding.tvTracking.setOnClickListener {
            startActivity(Intent(requireContext(), TrackingActivity::class.java))
        }
        binding.movie.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }
        binding.tv.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivityTvShow::class.java))
        }
        binding.cineView.setOnClickListener {
            startActivity(Intent(requireContext(), CineReelActivity::class.java))
        }
        binding.chatbot.setOnClickListener {
            startActivity(Intent(requireContext(), ChatBotActivity::class.java))
        }
        binding.trnViewAll.setOnClickListener {
            // TYPE is shared state set just before the start; the plain movie button leaves it at
            // whatever value it last held.
            TYPE = "trending"
            startActivity(Intent(requireContext(), MainActivity::class.java))
        }

        return binding.root
    }

    /**
     * Fetches TMDB's trending titles of the day or week and hands them over on the main thread.
     */
    private fun fetchTrending(window: String, show: (TrendingResult) -> Unit) {
        // window is "day" or "week" here, giving /trending/all/day or /trending/all/week.
        val request = Request.Builder()
            .url("$BASE_URL/trending/all/$window?api_key=YOUR_TMDB_API_KEY")
            .build()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A non-2xx answer is dropped without calling show, so that row stays empty.
                if (!response.isSuccessful) return
                // Parsing runs on OkHttp's background thread; only the hand-off to show moves to
                // the main thread.
                val result = Gson().fromJson(response.body!!.string(), TrendingResult::class.java)
                // Skipped when _binding is null, since the callbacks touch the binding's views.
                Handler(Looper.getMainLooper()).post { if (_binding != null) show(result) }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * One row a curator list: its title and the posters of curatorsLists/{id}/items; View all
     * opens the whole list.
     */
    private class CuratorListAdapter(private val lists: List<CuratorModel>) :
        RecyclerView.Adapter<CuratorListAdapter.ViewHolder>() {

        /**
         * Keeps the row's generated binding so bind can reach title, trnViewAll and the nested
         * list.
         */
        class ViewHolder(val binding: CustomListViewBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(CustomListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val list = lists[position]
            holder.binding.title.text = list.title
            holder.binding.trnViewAll.setOnClickListener {
                val context = holder.itemView.context
                // CuratorListActivity receives the list's title and document id as extras.
                context.startActivity(Intent(context, CuratorListActivity::class.java)
                    .putExtra("title", list.title).putExtra("id", list.id))
            }
            // Every bind sets a fresh layout manager and starts a new items query, so a recycled
            // row fetches its list again.
            holder.binding.recyclerView.layoutManager =
                LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            FirebaseFirestore.getInstance().collection("curatorsLists").document(list.id)
                .collection("items").get().addOnSuccessListener { result ->
                    holder.binding.recyclerView.adapter = CuratorItemAdapter(result.documents.map {
                        // A missing contentId or contentType becomes an empty string rather than
                        // null.
                        CuratorItemModel(it.getString("contentId") ?: "", it.getString("contentType") ?: "")
                    })
                }
        }

        override fun getItemCount(): Int = lists.size
    }
}
