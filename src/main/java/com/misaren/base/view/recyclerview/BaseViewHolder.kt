/*
 * Abstract, empty RecyclerView holder parameterised by T; only subclasses can construct it.
 */
package com.misaren.base.view.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T> protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
