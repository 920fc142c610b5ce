package com.pelvevex.watchify.DetailPageActivity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.Query
import com.pelvevex.watchify.DetailPageActivity.Adapters.CastAdapter
import com.pelvevex.watchify.DetailPageActivity.Adapters.GenreAdapter
import com.pelvevex.watchify.DetailPageActivity.Adapters.ProviderAdapter
import com.pelvevex.watchify.DetailPageActivity.Conversations.Activity.EditConversation
import com.pelvevex.watchify.DetailPageActivity.Conversations.Model.ConversationModel
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.api.BASE_URL
import org.json.JSONObject
import java.util.Locale

// What the movie and TV pages show alike.

internal const val IMAGE_URL = "https://image.tmdb.org/t/p/w500"

/**
 * The user's lists of a title, by the index its button passes: each is the collection
 * userData/{uid}/userContent/userList/{list}{Movie|Tv}, marks the user in the title's
 * contentData/{type}/{id}/userActivities/{mark} and adds a {feed} entry to activityFeed.
 * Favourites have no mark and no feed entry.
 */
internal val LISTS = arrayOf("watchlist", "liked", "watched", "favList")
internal val MARKS = arrayOf("addedBy", "likedBy", "seenBy", null)
internal val FEED = arrayOf("watchlist", "like", "seen", null)

internal fun Context.sheet(view: View) =
    BottomSheetDialog(this, R.style.MYBottomSheetStyle).apply { setContentView(view) }

internal fun Context.showGenres(details: JSONObject, view: RecyclerView) {
    val genres = details.getJSONArray("genres")
    view.adapter = GenreAdapter(ArrayList((0 until genres.length()).map {
        genres.getJSONObject(it).run { Genre(getInt("id"), getString("name")) }
    }), this)
}

/** The cast from TMDB's credits, and the providers that stream the title in the user's country. */
internal fun Context.loadCastAndProviders(type: String, id: Int, castView: RecyclerView, providerCard: View, providerList: RecyclerView) {
    val queue = Volley.newRequestQueue(this)
    queue.add(JsonObjectRequest(Request.Method.GET, "$BASE_URL/$type/$id/credits?api_key=YOUR_TMDB_API_KEY", null, { credits ->
        val cast = credits.getJSONArray("cast")
        castView.adapter = CastAdapter(ArrayList((0 until cast.length()).map {
            cast.getJSONObject(it).run { CastMember(getInt("id"), getString("name"), getString("character"), optString("profile_path")) }
        }), this)
    }, { it.printStackTrace() }))
    queue.add(JsonObjectRequest(Request.Method.GET, "$BASE_URL/$type/$id/watch/providers?api_key=YOUR_TMDB_API_KEY", null, { response ->
        val providers = response.getJSONObject("results").optJSONObject(Locale.getDefault().country)?.optJSONArray("flatrate")
        if (providers == null) {
            providerCard.visibility = View.GONE
        } else {
            providerList.adapter = ProviderAdapter(ArrayList((0 until providers.length()).map {
                providers.getJSONObject(it).run { WatchProvider(getString("logo_path"), getInt("provider_id"), getString("provider_name")) }
            }), this)
        }
    }, { it.printStackTrace() }))
}

/** Refills [dataList] with the title's posts (its userActivities/userConversations), newest first. */
internal fun loadPosts(posts: CollectionReference, dataList: MutableList<ConversationModel>, adapter: RecyclerView.Adapter<*>) {
    posts.orderBy("createdAt", Query.Direction.DESCENDING).get().addOnSuccessListener {
        dataList.clear()
        dataList.addAll(it.toObjects(ConversationModel::class.java))
        adapter.notifyDataSetChanged()
    }
}

/** A new text post is written on the edit screen, under a fresh id. */
internal fun Context.newPost(posts: CollectionReference, id: Int) = startActivity(Intent(this, EditConversation::class.java)
    .putExtra("id", id.toString()).putExtra("post_id", posts.document().id))
