package com.zalrovik.notes.accent

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrovik.notes.Utils.pxOfDp

/**
 * Utility [LayoutManager] variant used to display the individual accent colors in the
 * accent grid.
 */
class AccentGridLayoutManager(
    context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Each accent cell is 64dp wide; the column count comes from this width.
     */
    private var columnWidth = pxOfDp(context, 64f)

    private var lastWidth = -1
    private var lastHeight = -1

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Before the first measure, width and height are zero, so the span count stays as it was.
        if (width > 0 && height > 0) {
            // Width or height has changed
            if (lastWidth != width || lastHeight != height) {
                // The column count is the usable width divided by 64dp, with at least one column.
                // For example, 300px of usable width and 168px columns give 1 column.
                spanCount = Math.max(1, (width - paddingRight - paddingLeft) / columnWidth)
            }
        }

        // Update last known width or height
        lastWidth = width
        // Sizes are recorded even when they are zero, so the first real measure still counts as a
        // change.
        lastHeight = height

        super.onLayoutChildren(recycler, state)
    }
}
