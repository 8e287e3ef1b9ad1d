package com.zalrovik.notes.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalrovik.notes.Database.ChecklistItem
import com.zalrovik.notes.Utils.setOnEnterAndBackspaceCallback
import com.zalrovik.notes.Utils.extension.beVisibleIf
import com.zalrovik.notes.Utils.extension.value
import com.zalrovik.notes.databinding.ItemCheckListBinding

/**
 * Every edit, check, add, remove and drag is reported to clickListener; the adapter never changes
 * the list itself.
 */
class ChecklistItemAdapter(
    val clickListener: ClickListener
) : ListAdapter<ChecklistItem, RecyclerView.ViewHolder>(ChecklistItemDiffCallback()) {

    class ChecklistItemViewHolder(val binding: ItemCheckListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Row index that takes focus and puts the cursor at the end on its next bind; every other
     * bound row drops focus.
     */
    var focusPosition = 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChecklistItemViewHolder -> {
                val item = getItem(position)
                holder.binding.apply {
                    data.setText(item.data)
                    isChecked.isChecked = item.isChecked
                    data.isEnabled = !item.isChecked
                    if (position == focusPosition) {
                        data.requestFocus()
                        data.setSelection(data.value.length)
                    } else {
                        data.clearFocus()
                    }
                    // Checked rows keep the remove button visible even without focus.
                    remove.beVisibleIf(data.hasFocus() || item.isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemCheckListBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        val holder = ChecklistItemViewHolder(viewBinding)
        viewBinding.apply {
            // Consuming every touch on the handle lets ACTION_DOWN start a drag at once, without
            // waiting for a long press.
            moveChecklist.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    clickListener.clicked(ListenerType.StartDragging(holder))
                }
                return@setOnTouchListener true
            }
            data.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Fires on programmatic setText during bind too, so the listener also receives
                // each row's existing text on every bind.
                override fun afterTextChanged(s: Editable?) {
                    clickListener.clicked(
                        ListenerType.OnChangeItem(
                            holder.adapterPosition,
                            s.toString()
                        )
                    )
                }
            })
            isChecked.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    clickListener.clicked(
                        ListenerType.OnCheckChanged(
                            holder.adapterPosition,
                            isChecked
                        )
                    )
                }
            }
            data.setOnFocusChangeListener { _, hasFocus ->
                remove.beVisibleIf(hasFocus)
            }
            // Focus moves to the previous row when a row after the first is removed; removing row
            // 0 leaves focusPosition as it was.
            remove.setOnClickListener {
                val position = holder.adapterPosition
                data.clearFocus()
                if (position > 0) {
                    // With focusPosition at 0, it is not moved, so the first row keeps focus.
                    if (focusPosition > 0) {
                        focusPosition = position.dec()
                    }
                    notifyItemChanged(focusPosition)
                }
                // forceRemove is true for the button and false for backspace; the listener decides
                // how each is handled.
                clickListener.clicked(
                    ListenerType.OnRemoveItem(
                        position,
                        true
                    )
                )
            }
            // Enter sets focus to the row below before the new item is requested, so it is focused
            // when bound.
            data.setOnEnterAndBackspaceCallback(
                onEnter = {
                    val position = holder.adapterPosition
                    focusPosition = position.inc()
                    clickListener.clicked(ListenerType.OnAddNewItem(position))
                },
                onBackSpace = {
                    val position = holder.adapterPosition
                    if (position == 0 && itemCount.dec() == 0) return@setOnEnterAndBackspaceCallback
                    data.clearFocus()
                    if (position > 0) {
                        // Same focus rule as the remove button: e.g. backspace on row 3 moves
                        // focus to row 2.
                        if (focusPosition > 0) {
                            focusPosition = position.dec()
                        }
                        notifyItemChanged(focusPosition)
                    }
                    clickListener.clicked(
                        ListenerType.OnRemoveItem(
                            position,
                            false
                        )
                    )
                }
            )
        }
        return holder
    }
}
