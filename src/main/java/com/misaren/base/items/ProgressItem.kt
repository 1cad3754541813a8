/*
 * A FlexibleAdapter item with its own view holder, whose binding is found once per view. Identity
 * equality keeps every instance a distinct item. Each bind shows the bar and empties the message.
 */
package com.misaren.base.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.misaren.base.R
import com.misaren.base.databinding.ProgressItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The row at the end of a paged list while its next page loads: a spinner.
 */
class ProgressItem : AbstractFlexibleItem<ProgressItem.ViewHolder>() {

    /**
     * Identity equality, paired with the identity hash below, so two ProgressItem instances never
     * count as the same item.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun getLayoutRes(): Int = R.layout.progress_item

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // Each bind puts the row back to spinner shown and message empty, whatever a reused holder
        // showed before.
        holder.binding.progressBar.visibility = View.VISIBLE
        holder.binding.progressMessage.text = ""
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        /**
         * Bound once when the holder is created, so each bind reuses the same views.
         */
        val binding: ProgressItemBinding = ProgressItemBinding.bind(view)
    }
}
