/*
 * Binds CollectionItem titles to rows inflated from a layout the caller picks, and opens
 * CollectionListActivity for the tapped collection.
 */
package com.pelvevex.watchify.DashboardActivity.Adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DashboardActivity.Fragments.CollectionItem
import com.pelvevex.watchify.DashboardActivity.ViewAll.CollectionListActivity
import com.pelvevex.watchify.R

/**
 * A user's collections by title: pages of the Profile pager here; the subclasses show the same
 * rows in vertical lists. A tap opens the collection.
 */
open class CollectionAdapter(private val list: List<CollectionItem>, private val layout: Int = R.layout.item_collection) :
    RecyclerView.Adapter<CollectionAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout comes from the constructor, so a subclass changes only the row's look; any
        // layout used must contain a TextView with id title.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.title
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            // The collection's id and owner travel as the extras "id" and "user_id", which the
            // list screen needs to find the collection.
            context.startActivity(Intent(context, CollectionListActivity::class.java)
                .putExtra("id", item.id).putExtra("user_id", item.userId))
        }
    }

    override fun getItemCount(): Int = list.size
}
