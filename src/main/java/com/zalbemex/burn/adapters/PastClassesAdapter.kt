/*
 * Feeds paged PastClassesModel items to a RecyclerView, creating a PastClassesViewHolder for each
 * row from past_class_list_item and binding the item at each position, or clearing the row while
 * the paged list still holds a null placeholder there.
 */
package com.zalbemex.burn.adapters

import android.arch.paging.PagedListAdapter
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalbemex.burn.PastClassesViewHolder
import com.zalbemex.burn.R
import com.zalbemex.burn.models.PastClassesModel

class PastClassesAdapter (private val retryCallback: () -> Unit) : PagedListAdapter<PastClassesModel,
        RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two items count as the same row when their APPOINTMENTID matches, and that row is
         * rebound only if the models differ by the model's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PastClassesModel>() {
            override fun areItemsTheSame(oldItem: PastClassesModel, newItem: PastClassesModel): Boolean {
                return oldItem.APPOINTMENTID == newItem.APPOINTMENTID
            }

            override fun areContentsTheSame(oldItem: PastClassesModel, newItem: PastClassesModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.past_class_list_item, parent, false)
        return PastClassesViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val pastClassItem = getItem(position)
        // Items not loaded yet by the paged list come as null placeholders
        if (pastClassItem != null) {
            (holder as PastClassesViewHolder).bind(pastClassItem)
        } else {
            (holder as PastClassesViewHolder).clear()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the layout id as the view type gives every row the same type, so all rows
        // share one pool of view holders.
        return R.layout.past_class_list_item
    }
}
