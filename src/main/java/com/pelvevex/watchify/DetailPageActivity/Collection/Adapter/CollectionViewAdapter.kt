/*
 * Binds each CollectionItem's title and desc into a collection_list row, and gives every row the
 * one click listener stored by setItemClickListener.
 */
package com.pelvevex.watchify.DetailPageActivity.Collection.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelvevex.watchify.DetailPageActivity.Collection.CollectionItem
import com.pelvevex.watchify.R

/**
 * The user's collections to pick from when adding a title; a tap on a row goes to the listener
 * that the screen sets.
 */
class CollectionViewAdapter(private val list: List<CollectionItem>) :
    RecyclerView.Adapter<CollectionViewAdapter.ViewHolder>() {
    /**
     * Null until setItemClickListener runs; rows bound before then have no listener until they are
     * bound again.
     */
    private var listener: View.OnClickListener? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val desc: TextView = itemView.findViewById(R.id.descTxt)
    }

    fun setItemClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.collection_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
        holder.desc.text = list[position].desc
        // The same listener goes on every row, so it receives only the tapped row's View, not its
        // position or item.
        holder.itemView.setOnClickListener(listener)
    }

    override fun getItemCount(): Int = list.size
}
