package com.zalrovik.notes.accent

import com.zalrovik.notes.R

/*
 * The accents in one order for all four lists: red, pink, purple, indigo, teal, blue, orange, then
 * the dynamic (Material You) accent, which Accent offers only from Android 12.
 */

val ACCENT_NAMES = intArrayOf(
    R.string.accent_red,
    R.string.accent_pink,
    R.string.accent_purple,
    R.string.accent_indigo,
    R.string.accent_teal,
    R.string.accent_blue,
    R.string.accent_orange,
    R.string.accent_dynamic
)

/**
 * A new accent needs an entry at the same index in all four arrays. If an array is shorter,
 * looking up the last accents throws ArrayIndexOutOfBoundsException.
 */
val ACCENT_THEMES = intArrayOf(
    R.style.Theme_Accent_Red,
    R.style.Theme_Accent_Pink,
    R.style.Theme_Accent_Purple,
    R.style.Theme_Accent_Indigo,
    R.style.Theme_Accent_Teal,
    R.style.Theme_Accent_Blue,
    R.style.Theme_Accent_Orange,
    R.style.Theme_Accent_Dynamic
)

val ACCENT_PRIMARY_COLORS = intArrayOf(
    R.color.accent_red,
    R.color.accent_pink,
    R.color.accent_purple,
    R.color.accent_indigo,
    R.color.accent_teal,
    R.color.accent_blue,
    R.color.accent_orange,
    R.color.accent_dynamic
)

val accentBlackThemes = intArrayOf(
    R.style.Theme_Accent_Red_Black,
    R.style.Theme_Accent_Pink_Black,
    R.style.Theme_Accent_Purple_Black,
    R.style.Theme_Accent_Indigo_Black,
    R.style.Theme_Accent_Teal_Black,
    R.style.Theme_Accent_Blue_Black,
    R.style.Theme_Accent_Orange_Black,
    R.style.Theme_Accent_Dynamic_Black
)
