/*
 * Plain RecyclerView holder that exposes a SparseArray for keeping views under int keys.
 */
package com.misaren.base.view.recyclerview

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val views: SparseArray<View> = SparseArray()
}
