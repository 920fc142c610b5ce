package com.pelvevex.watchify.DashboardActivity.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DashboardActivity.Fragments.CollectionItem
import com.pelvevex.watchify.R

/**
 * A user's collections by title: pages of the Profile pager here; the subclasses show the same
 * rows in vertical lists.
 */
open class CollectionAdapter(private val list: List<CollectionItem>, private val layout: Int = R.layout.item_collection) :
    RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
    }

    override fun getItemCount(): Int = list.size
}
