/*
 * Displays cast members in a RecyclerView. onCreateViewHolder inflates one CastItemBinding per
 * row, onBindViewHolder fills it from the list entry at that position, and getItemCount limits
 * positions to the list size. Each row loads the member's photo with Glide and shows the character
 * and actor name. Tapping the photo starts CastDetailActivity for that member.
 */
package com.pelvevex.watchify.DetailPageActivity.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.CastDetails.CastDetailActivity
import com.pelvevex.watchify.DetailPageActivity.CastMember
import com.pelvevex.watchify.databinding.CastItemBinding

class CastAdapter (var list: ArrayList<CastMember>,
                   val context: Context)
                    :
                    RecyclerView.Adapter<CastAdapter.ViewHolder>()
{

    data class ColorModel(
        var name: String? = null,
        var color : String? = null
    )
    inner class ViewHolder(val binding: CastItemBinding): RecyclerView.ViewHolder(binding.root)
    {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CastItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        // The profile path is appended to the TMDB image base at width w500, so a path /x.jpg
        // yields .../t/p/w500/x.jpg.
        var poster = "https://image.tmdb.org/t/p/w500${item.profilePath}"
        Glide.with(holder.itemView.context).load(poster).into(holder.binding.poster)
        holder.binding.character.text = item.character
        holder.binding.name.text = item.name

        // The lambda captures this row's item, so a tap sends that member's id together with the
        // fixed type value cast.
        holder.binding.poster.setOnClickListener {
            val intent = Intent(context, CastDetailActivity::class.java)
            intent.putExtra("id", item.id)
            intent.putExtra("type", "cast")
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
