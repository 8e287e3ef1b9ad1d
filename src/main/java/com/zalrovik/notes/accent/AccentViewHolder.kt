package com.zalrovik.notes.accent

import android.content.Context
import androidx.appcompat.widget.TooltipCompat
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.getColorFromAttr
import com.zalrovik.notes.Utils.getColorSafe
import com.zalrovik.notes.Utils.getStateList
import com.zalrovik.notes.Utils.inflater
import com.zalrovik.notes.Utils.tintColor
import com.zalrovik.notes.customviews.BindingViewHolder
import com.zalrovik.notes.databinding.ItemAccentBinding

class AccentViewHolder private constructor(
  private val binding: ItemAccentBinding
): BindingViewHolder<Accent, AccentAdapter.Listener>(binding.root) {

  override fun bind(item: Accent, listener: AccentAdapter.Listener) {
    // Recycled holders may still carry the previous item's selected look, so every bind starts
    // unselected; the caller marks the current accent afterwards.
    setSelected(false)
    binding.accent.apply {
      setBackgroundTintList(context.getColorSafe(item.primary).getStateList())
      contentDescription = context.getString(item.name)
      // Reuses the translated name so the long-press tooltip and screen reader read the same text.
      TooltipCompat.setTooltipText(this, contentDescription)
      setOnClickListener { listener.onAccentSelected(item) }
    }
  }

  fun setSelected(isSelected: Boolean) {
    binding.accent.apply {
      // A selected accent cannot be clicked again, so picking the current accent fires no listener
      // call.
      isEnabled = isSelected.not()
      val color = when (isSelected) {
        // Tinting with the surface colour gives the selected swatch its marker; unselected
        // swatches stay transparent.
        true -> context.getColorFromAttr(attr = R.attr.colorSurface)
        else -> context.getColorSafe(android.R.color.transparent)
      }
      tintColor(color)
    }
  }

  companion object {
    val CREATOR: BindingViewHolder.Creator<AccentViewHolder> = object : BindingViewHolder.Creator<AccentViewHolder> {
      // Accent items are never looked up by view type
      override val viewType: Int
        get() = throw UnsupportedOperationException()

      override fun create(context: Context): AccentViewHolder {
        return AccentViewHolder(ItemAccentBinding.inflate(context.inflater))
      }
    }
  }

}
