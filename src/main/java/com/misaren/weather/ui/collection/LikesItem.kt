/*
 * Renders one collected poem as a FlexibleAdapter row. The item holds a PoetryResult and uses view
 * binding to put its title, and one line with dynasty and author, into item_collection. Equality
 * is overridden so that no item ever compares equal, not even to itself.
 */
package com.misaren.weather.ui.collection

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.databinding.ItemCollectionBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * collect
 */
class LikesItem(val poetryResult: PoetryResult) : AbstractFlexibleItem<LikesItem.ViewHolder>() {

    override fun getLayoutRes(): Int =
        R.layout.item_collection

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ViewHolder = ViewHolder(view, adapter)

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.apply {
            itemView.context.run {
                binding.run {
                    tvTitle.text = poetryResult.title
                    // The main_title_extra format is filled with the dynasty first and the author
                    // second.
                    tvAuther.text = getString(
                        R.string.main_title_extra,
                        poetryResult.dynasty,
                        poetryResult.author
                    )
                }
            }
        }
    }

    /**
     * This returns false even for the same instance, so lookups by equality never match a
     * LikesItem.
     */
    override fun equals(other: Any?): Boolean = false

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    inner class ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(view, adapter) {
        /**
         * The binding is made once per holder, and each bind reuses the same views when the holder
         * is recycled.
         */
        var binding: ItemCollectionBinding = ItemCollectionBinding.bind(view)
    }

}
