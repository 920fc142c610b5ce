/*
 * Shows one poster per curator list item; each bind starts its own TMDB request through
 * loadPoster, and a tap goes through openDetail.
 */
package com.pelvevex.watchify.DashboardActivity.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DashboardActivity.Fragments.CuratorItemModel
import com.pelvevex.watchify.R

/**
 * Posters of a curator list's items, fetched from TMDB; a tap opens the title.
 */
class CuratorItemAdapter(private val list: List<CuratorItemModel>) :
    RecyclerView.Adapter<CuratorItemAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val poster: ImageView = itemView.findViewById(R.id.poster)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_small, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        loadPoster(item.contentType, item.contentId, holder.poster)
        holder.itemView.setOnClickListener {
            // contentId is held as text and converted to Int here for the detail page's id extra.
            openDetail(holder.itemView.context, item.contentType, item.contentId.toInt())
        }
    }

    override fun getItemCount(): Int = list.size
}
