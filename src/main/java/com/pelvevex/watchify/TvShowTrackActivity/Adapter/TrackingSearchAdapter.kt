/*
 * Lists search results as rows that show a title, an overview and a poster. A tap on a row opens
 * MainTrackingActivity with the result's id under the "id" extra, the same key that
 * TrackingTvListAdapter uses. uploadData writes a search-history record for USER_ID into Firestore
 * under the tvShowTracking recentSearch collection, and a failed write is reported with a toast on
 * the constructor's context. ColorModel is a small holder for a name and a colour.
 */
package com.pelvevex.watchify.TvShowTrackActivity.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DashboardActivity.Search.SearchActivity
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.TvShowTrackActivity.MainTrackingActivity
import com.pelvevex.watchify.databinding.ItemSearchBinding
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore

import java.util.ArrayList

/**
 * Binding and counting both read the list through this public var, so a caller that replaces or
 * edits it has to notify the adapter for the rows to change.
 */
class TrackingSearchAdapter(var list:ArrayList<SearchActivity.Search>, val context: Context) :
    RecyclerView.Adapter<TrackingSearchAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: ItemSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.binding.title.text = model.name
        holder.binding.overview.text = model.overview

        // The poster path is appended straight after the w500 size segment, with no separator
        // added.
        Glide.with(holder.itemView.context)
            .load("https://image.tmdb.org/t/p/w500"+model.posterPath)
            .into(holder.binding.poster)

        holder.binding.layout.setOnClickListener {
            val intent = Intent(holder.itemView.context, MainTrackingActivity::class.java)
            // The id travels under the key "id", so the receiving activity gets the same key
            // whether it is opened from search or from the tracking list.
            intent.putExtra("id", model.id)
            holder.itemView.context.startActivity(intent)
        }
    }


    /**
     * Builds one history record and stores it with set(). The document name is mediaType followed
     * by id, for example "tv" and "123" give "tv123", so searching the same item again overwrites
     * its document and refreshes the timestamp instead of adding a duplicate.
     */
    private fun uploadData(title: String, id: String, mediaType: String) {
        val firestore = FirebaseFirestore.getInstance()
        // FieldValue.serverTimestamp() is replaced by the server's clock when the write lands, so
        // records are ordered by server time and not by device time.
        val historyData = hashMapOf(
            "userId" to USER_ID,
            "contentId" to id,
            "contentType" to mediaType,
            "title" to title,
            "timestamp" to FieldValue.serverTimestamp()
        )

        // Reference: userData/[userId]/userActivities/tvShowTracking/recentSearch/[documents]
        val documentRef = firestore
            .collection("userData")
            .document(USER_ID)
            .collection("userActivities")
            .document("tvShowTracking")
            .collection("recentSearch")
            .document(mediaType + id)

        // set() replaces the whole document. A success changes nothing on screen, and a failure
        // shows a short "Error" toast.
        documentRef.set(historyData)
            .addOnSuccessListener {

            }
            .addOnFailureListener {
                Toast.makeText(
                    context,
                    "Error" ,
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    override fun getItemCount()= list.size

    /**
     * Both fields default to null, so the class can be built with no arguments.
     */
    data class ColorModel(
        var name: String? = null,
        var color: String? = null
    )
}
