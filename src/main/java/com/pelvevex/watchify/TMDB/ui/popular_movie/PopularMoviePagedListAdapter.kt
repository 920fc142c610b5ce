/*
 * The item count is the paged titles plus one row at the end while networkState is LOADING or
 * ERROR. getItemViewType tells the two kinds of row apart by position, and that type decides both
 * the layout and what gets bound. setNetworkState stores the state and notifies only the change to
 * that last row. detailPage is the one member the TV subclass overrides.
 */
package com.pelvevex.watchify.TMDB.ui.popular_movie

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelvevex.watchify.DetailPageActivity.DetailActivity
import com.pelvevex.watchify.R
import com.pelvevex.watchify.TMDB.data.repository.NetworkState
import com.pelvevex.watchify.TMDB.data.vo.Movie

/**
 * The paged poster grid. While a page loads or fails, one full-width row after the titles shows
 * the network state. A tap opens the title's detail page with its TMDB id.
 */
open class PopularMoviePagedListAdapter(val context: Context) :
    PagedListAdapter<Movie, RecyclerView.ViewHolder>(MovieDiffCallback()) {

    val MOVIE_VIEW_TYPE = 1
    val NETWORK_VIEW_TYPE = 2

    protected open val detailPage: Class<out Activity> = DetailActivity::class.java

    /**
     * null before any state has been set; like LOADED, it means there is no extra row.
     */
    private var networkState: NetworkState? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == MOVIE_VIEW_TYPE) R.layout.movie_grid_item else R.layout.network_state_item
        return ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (getItemViewType(position) == MOVIE_VIEW_TYPE) {
            // A null item returns early, so the row keeps whatever it showed before.
            val movie = getItem(position) ?: return
            view.findViewById<TextView>(R.id.title).text = movie.title
            Glide.with(view.context).load("https://image.tmdb.org/t/p/w342" + movie.posterPath)
                .into(view.findViewById<ImageView>(R.id.cv_iv_movie_poster))
            view.setOnClickListener {
                // Uses the adapter's context and passes the TMDB id under the "id" extra.
                context.startActivity(Intent(context, detailPage).putExtra("id", movie.id))
            }
        } else {
            view.findViewById<ProgressBar>(R.id.progress_bar_item).visibility =
                if (networkState == NetworkState.LOADING) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.error_msg_item).visibility =
                if (networkState == NetworkState.ERROR) View.VISIBLE else View.GONE
        }
    }

    /**
     * For example, with 20 titles, LOADING or ERROR gives 21 rows, while null or LOADED gives 20.
     */
    private fun hasExtraRow() = networkState != null && networkState != NetworkState.LOADED

    override fun getItemCount(): Int = super.getItemCount() + if (hasExtraRow()) 1 else 0

    override fun getItemViewType(position: Int): Int =
        if (hasExtraRow() && position == itemCount - 1) NETWORK_VIEW_TYPE else MOVIE_VIEW_TYPE

    fun setNetworkState(newNetworkState: NetworkState) {
        val hadExtraRow = hasExtraRow()
        val previousState = networkState
        networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            // super.getItemCount() is the index the extra row has or had, one past the last title;
            // with 20 titles that index is 20.
            if (hadExtraRow) notifyItemRemoved(super.getItemCount()) else notifyItemInserted(super.getItemCount())
        } else if (hasExtraRow && previousState != newNetworkState) {
            // Going from LOADING to ERROR keeps the row but changes what it shows, so only that
            // row is rebound.
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Rows are matched by id and redrawn when the data class equality of Movie differs.
     */
    class MovieDiffCallback : DiffUtil.ItemCallback<Movie>() {
        override fun areItemsTheSame(oldItem: Movie, newItem: Movie) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Movie, newItem: Movie) = oldItem == newItem
    }
}
