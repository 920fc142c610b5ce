/*
 * Shows search results with their title, overview and poster. A tap opens the matching detail
 * screen and records the tap in Firestore as a recent search for USER_ID. The stored record has
 * contentId and contentType fields, the same names RecentAdapter reads from its items. The
 * activity starts first, and the write runs after it without waiting.
 */
package com.pelvevex.watchify.DashboardActivity.Search.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Search.SearchActivity
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.DetailPageActivity.TvShowDetailActivity
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.databinding.ItemSearchBinding
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

class SearchAdapter(var list : ArrayList<SearchActivity.Search>, val context : Context): RecyclerView.Adapter<SearchAdapter.ViewHolder>() {
    inner class ViewHolder(val binding : ItemSearchBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemSearchBinding.inflate(LayoutInflater.from(parent.context), parent , false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // Only "tv" results read name, and every other media type shows title.
        if (item.mediaType == "tv") {
            holder.binding.title.text = item.name
        } else {
            holder.binding.title.text = item.title
        }
        holder.binding.overview.text = item.overview

        Glide.with(holder.itemView.context).load("https://image.tmdb.org/t/p/w500" + item.posterPath).into(holder.binding.poster)

    // Any result that is not "tv" opens DetailActivity, and both branches pass the same id extra
    // and make the same upload call.
    holder.binding.layout.setOnClickListener {
        if (item.mediaType == "tv") {
            val intent = Intent(holder.itemView.context, TvShowDetailActivity::class.java)
            intent.putExtra("id",item.id)
            holder.itemView.context.startActivity(intent)
            uploadData(item.title,item.id.toString(),item.mediaType.toString())
        } else {
            val intent = Intent(holder.itemView.context, DetailActivity::class.java)
            intent.putExtra("id",item.id)
            holder.itemView.context.startActivity(intent)
            uploadData(item.title,item.id.toString(),item.mediaType.toString())
        }
    }
    }


    /**
     * The document id is mediaType plus id, so "movie" and "550" give "movie550". Tapping the same
     * result again overwrites that one document and refreshes its server timestamp instead of
     * adding a new entry. title.toString() stores "null" when title is null.
     */
    private fun uploadData(title: String?, id: String, mediaType: String) {
        val db = FirebaseFirestore.getInstance()

        val data = hashMapOf(
            "userId" to USER_ID,
            "contentId" to id,
            "contentType" to mediaType,
            "title" to title.toString(),
            "timestamp" to FieldValue.serverTimestamp()
        )

        db.collection("userData")
            .document(USER_ID)
            .collection("userActivities")
            .document("searchActivity")
            .collection("recentSearch")
            .document(mediaType + id)
            .set(data)
            .addOnSuccessListener {}
            .addOnFailureListener { Toast.makeText(context,"Error",Toast.LENGTH_SHORT).show() }
    }

    data class ColorModel(
        var name: String? = null,
        var color: String? = null
    )

    override fun getItemCount(): Int {
        return list.size
    }
}
