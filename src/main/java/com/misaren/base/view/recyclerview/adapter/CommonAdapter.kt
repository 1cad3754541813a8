/*
 * Base adapter that inflates one layout for every row, whatever the view type, and passes each
 * item to convert for binding. Subclasses must set data and inflater before RecyclerView asks for
 * counts or holders. An unset data throws on first access, and a null inflater throws in
 * onCreateViewHolder.
 */
package com.misaren.base.view.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaren.base.view.recyclerview.ViewHolder

abstract class CommonAdapter<T> : RecyclerView.Adapter<ViewHolder>() {

    protected lateinit var data: ArrayList<T>

    protected var layoutId: Int = 0

    protected var inflater: LayoutInflater? = null

    abstract fun convert(holder: ViewHolder?, t: T?, position: Int)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        convert(holder, data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater?.inflate(layoutId, parent, false)
        return ViewHolder(view!!)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
