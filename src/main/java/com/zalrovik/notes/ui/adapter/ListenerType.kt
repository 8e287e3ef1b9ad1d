package com.zalrovik.notes.ui.adapter

/**
 * Positions are adapter positions taken when the event fires and may be NO_POSITION for a row
 * being removed.
 */
sealed class ListenerType {
    class OnChangeItem(val position: Int, val text: String) : ListenerType()
    class OnCheckChanged(val position: Int, val checked: Boolean) : ListenerType()
    class OnAddNewItem(val position: Int) : ListenerType()
    class OnRemoveItem(val position: Int, val forceRemove: Boolean) : ListenerType()
    class StartDragging(val viewHolder: ChecklistItemAdapter.ChecklistItemViewHolder) : ListenerType()
}
