/*
 * Shows notification rows in a RecyclerView, keeping every item in userList and the shown subset
 * in filteredList. Each filter method rebuilds filteredList from userList by the item's type and
 * refreshes the whole list. On each bind the row's tag is set to its item, and the row's time and
 * tap targets are set. Rows other than follow notifications fetch a title and poster with a JSON
 * GET to BASE_URL, then read the username and avatar from the Firestore "userData" collection to
 * build an HTML message. Follow rows skip the first call, and both replies are ignored unless
 * itemView.tag is still the same item.
 */
package com.pelvevex.watchify.DashboardActivity.Notifications.Adapter

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Fragments.NotificationList
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvSeasons.SeasonActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.UserDetails.UserActivity
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import org.json.JSONException
import java.text.SimpleDateFormat
import java.util.Locale
import com.pelvevex.watchify.TMDB.data.api.BASE_URL

class NotificationAdapter(private val userList: MutableList<NotificationList>) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    /**
     * Only filteredList is shown; filters read from userList, so switching filters never loses
     * items.
     */
    private val filteredList: MutableList<NotificationList> = ArrayList()

    companion object {
        /** One request queue for every row, made at the first content bind. */
        private var requestQueue: RequestQueue? = null
    }

    init {
        // clearFilters below clears and refills this list, so it ends with one copy of each item,
        // not two.
        filteredList.addAll(userList)
        clearFilters()
    }

    /**
     * New items are appended to userList, which the filters read from, and the whole of userList
     * is displayed.
     */
    fun updateData(newList: List<NotificationList>) {
        // Passing the same items twice shows them twice, and any active filter is dropped.
        userList.addAll(newList)
        filteredList.clear()
        filteredList.addAll(userList)
        notifyDataSetChanged()
    }

    fun filterByConnection() {
        filteredList.clear()
        // Types must match exactly and case-sensitively; items whose type matches no filter appear
        // only after clearFilters or updateData.
        filteredList.addAll(userList.filter { it.type == "followingNotification" })
        notifyDataSetChanged()
    }

    fun filterByLike() {
        filteredList.clear()
        filteredList.addAll(userList.filter { it.type == "like" })
        notifyDataSetChanged()
    }

    fun filterBySeen() {
        filteredList.clear()
        filteredList.addAll(userList.filter { it.type == "seen" })
        notifyDataSetChanged()
    }

    fun filterByAdded() {
        filteredList.clear()
        filteredList.addAll(userList.filter { it.type == "watchlist" })
        notifyDataSetChanged()
    }

    fun filterByRecommendation() {
        filteredList.clear()
        // Three recommendation types are grouped under one filter: whole title, episode and
        // season.
        filteredList.addAll(userList.filter { it.type =="sentEpisode"||it.type =="sentSeason"||it.type =="sent" })
        notifyDataSetChanged()
    }

    fun clearFilters() {
        // Reset filteredList to include all items from userList
        filteredList.clear()
        filteredList.addAll(userList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes filteredList, not userList.
        val user = filteredList[position]
        holder.bind(user)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    inner class ViewHolder(private val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(user: NotificationList) {
            // Late replies for an earlier item bound to this recycled row are dropped against this.
            itemView.tag = user

            // createdAt must hold a Firebase Timestamp, or the cast throws during bind; the
            // pattern gives a two-digit day, full month name, two-digit year and 12-hour time with
            // AM/PM in the device locale.
            val date = (user.createdAt as Timestamp).toDate()
            val formattedDate = SimpleDateFormat("dd MMMM yy hh:mm a", Locale.getDefault()).format(date)
            binding.timeTxt.text = formattedDate

            // Listeners are set again on every bind, so a recycled row opens its current item.
            binding.profileImageView.setOnClickListener {
                navigateToUserProfile(user.userId)
            }

            binding.posterPath.setOnClickListener {
                navigateToContent(user)
            }

            // Follow rows have no content, so the name is empty and only the Firestore lookup
            // runs.
            if (user.type.toString() == "followingNotification"){
                binding.posterPath.visibility = View.GONE
                loadUsernameAndText(user,"", binding.notificationText, binding.profileImageView)
            }else{
                // Made visible again because a recycled row may have been hidden by an earlier
                // follow item.
                binding.posterPath.visibility = View.VISIBLE
                loadContentDetails(user)
                }
        }

        private fun navigateToUserProfile(userId: String?) {
            val intent = Intent(itemView.context, UserActivity::class.java)
            intent.putExtra("user_id", userId)
            itemView.context.startActivity(intent)
        }

        private fun navigateToContent(user: NotificationList) {
            // like, watchlist, seen and sent open a TV or other detail screen by contentType;
            // episode and season recommendations open SeasonActivity; any other type gives null,
            // so the tap does nothing.
            val intent: Intent? = when (user.type) {
                "like", "watchlist", "seen","sent" -> {
                    if (user.contentType == "tv") {
                        Intent(itemView.context, TvShowDetailActivity::class.java)
                    } else {
                        Intent(itemView.context, DetailActivity::class.java)
                    }
                }
                "sentEpisode", "sentSeason" -> {
                    Intent(itemView.context, SeasonActivity::class.java).apply {
                        putExtra("seasonNumber", user.seasonNo.toInt())
                        // id must be non-null here, or the tap throws.
                        putExtra("seriesId", user.id!!.toInt())
                    }
                }
                else -> null
            }

            // Add common extras and start activity
            intent?.apply {
                // Every intent gets "id", so SeasonActivity receives the same value as both
                // seriesId and id.
                putExtra("id", user.id!!.toInt())
            }?.also { itemView.context.startActivity(it) }
        }

        private fun loadContentDetails(user: NotificationList) {

            // All rows share one request queue; each bind of a content row makes one network call.
            val queue = requestQueue ?: Volley.newRequestQueue(itemView.context.applicationContext).also { requestQueue = it }
            // Path is contentType then id, so contentType "tv" and id 1399 request
            // BASE_URL/tv/1399 with the query shown.
            val url = "$BASE_URL/${user.contentType}/${user.id}?api_key=YOUR_TMDB_API_KEY&language=en-US"
            queue.add(
                JsonObjectRequest(Request.Method.GET, url, null, { response ->
                    if (itemView.tag !== user) return@JsonObjectRequest
                    try {
                        // TV responses carry "name", others "title"; a missing key throws
                        // JSONException, caught below, and the text is not set.
                        val name = when (user.contentType) {
                            "tv" -> response.getString("name")
                            else -> response.getString("title")
                        }
                        val posterPath = response.getString("poster_path")

                        Glide.with(itemView.context)
                            .load("https://image.tmdb.org/t/p/w300$posterPath")
                            .into(binding.posterPath)
                        // The username lookup runs only after the content response parses, so the
                        // message needs both calls to succeed.
                        loadUsernameAndText(user, name,binding.notificationText,binding.profileImageView)
                    } catch (e: JSONException) {
                        // Parse and network errors are only printed; the row keeps whatever it
                        // showed before.
                        e.printStackTrace()
                    }
                }) { error -> error.printStackTrace() })
        }

        /**
         * name is empty for follow rows, and the views passed in belong to this holder.
         */
        private fun loadUsernameAndText(user: NotificationList,name:String,notificationTextView: TextView,profileImageView: ImageView) {

            val firestore = FirebaseFirestore.getInstance()
            // userId must be non-null, or the !! throws when the row is bound.
            firestore.collection("userData").document(user.userId!!)
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && itemView.tag === user) {
                        val document = task.result
                        // If the task fails, the row now shows another item or the user document
                        // is missing, the avatar and text are left as they were.
                        if (document.exists()) {
                            // A missing field becomes the string "null", since toString on a null
                            // value gives that text.
                            val username = document.get("username").toString()
                            val profileUrl = document.get("profileUrl").toString()
                            Glide.with(itemView.context)
                                .load(profileUrl)
                                .into(profileImageView)

                            // With seasonNo 2 and episodeNo 5, sentEpisode shows "S2 E5" after the
                            // title; like leaves the title unbolded, and unknown types give an
                            // empty message.
                            val message = when (user.type) {
                                "like" -> "<b>$username</b> liked $name"
                                "watchlist" -> "<b>$username</b> added <b>$name</b> in watchlist"
                                "seen" -> "<b>$username</b> watched <b>$name</b>"
                                "sent" -> "<b>$username</b> recommend you <b>$name</b>"
                                "sentEpisode" -> "<b>$username</b> recommend you <b>$name S${user.seasonNo} E${user.episodeNo}</b> "
                                "sentSeason" -> "<b>$username</b> recommend you <b>$name Season - ${user.seasonNo}</b> "
                                "followingNotification" -> "<b>$username</b> started following you"
                                else -> ""
                            }
                            // Html.fromHtml with a flags argument needs API 24 or later.
                            notificationTextView.text = Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
                        }
                    }
                }
        }
    }
}
