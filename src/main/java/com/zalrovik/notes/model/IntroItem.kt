package com.zalrovik.notes.model

/**
 * Plain holder for one intro page; icon is an Int, used as given.
 */
data class IntroItem(var icon: Int, var title: String, var message: String)
