package com.zalrovik.notes.customviews

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolder over a view binding's root that binds one item of type T with a listener of type L.
 */
abstract class BindingViewHolder<T, L>(root: View) : RecyclerView.ViewHolder(root) {

    abstract fun bind(item: T, listener: L)

    /**
     * Lets an adapter build a holder from a Context alone. viewType identifies which kind of
     * holder it makes.
     */
    interface Creator<VH> {
        val viewType: Int

        fun create(context: Context): VH
    }
}
