package com.zalrovik.notes.accent

import android.os.Build
import com.zalrovik.notes.Utils.showLog

/**
 * Convenience class for working with accents.
 *
 * @param index The index of the accent in the accent list.
 */
class Accent private constructor(val index: Int) {
    /**
     * @return Accent name string resource. Accents are ordered the same as the
     * [ACCENT_NAMES] and [ACCENT_THEMES].
     */
    val name: Int
        get() = ACCENT_NAMES[index]

    /**
     * @return Accent theme (style) resource. Accents are ordered the same as the
     * [ACCENT_NAMES] and [ACCENT_THEMES].
     */
    val theme: Int
        get() = ACCENT_THEMES[index]

    /**
     * @return Accent primary color resource. Colors are ordered the same as the
     * [ACCENT_NAMES] and [ACCENT_THEMES].
     */
    val primary: Int
        get() = ACCENT_PRIMARY_COLORS[index]

    /**
     * @return Theme (style) to use for this accent when using black theme.
     */
    val blackTheme: Int
        get() = accentBlackThemes[index]

    /**
     * Equality and the hash depend on index alone, so two Accent objects with the same index are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Accent) && index == other.index
    }

    override fun hashCode(): Int {
        return index
    }

    companion object {
        /**
         * @return Default accent index.
         */
        val DEFAULT = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ACCENT_THEMES.lastIndex else 5

        /**
         * @return Number of selectable accents.
         */
        val MAX = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ACCENT_THEMES.size else ACCENT_THEMES.size - 1

        /**
         * Creates an accent with given index. If @param index is above [MAX] - 1,
         * the accent at index 5 is returned.
         *
         * @param index The index of the accent in the accent list.
         */
        fun from(index: Int) = if (index > MAX - 1) {
            showLog("Accent outside of bounds [idx: $index, max: $MAX]")
            // Only indices that are too large fall back to 5; negative indices are not checked
            // here.
            Accent(5)
        } else {
            Accent(index)
        }
    }
}
