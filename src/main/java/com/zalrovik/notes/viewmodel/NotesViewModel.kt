package com.zalrovik.notes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotesViewModel @Inject constructor(private val dbRepo: DbRepo) : ViewModel() {

    fun addNote(note: Note) {
        // The write runs in viewModelScope, so it is dropped if the ViewModel is cleared before it
        // finishes.
        viewModelScope.launch {
            dbRepo.addNote(note)
        }
    }

    fun addQuickNote(message: String) {
        viewModelScope.launch {
            // Only the content is set here. Every other Note field keeps its constructor default.
            dbRepo.addNote(Note(content = message,))
        }
    }

}
