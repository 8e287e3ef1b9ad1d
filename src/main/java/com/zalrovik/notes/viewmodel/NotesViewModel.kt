package com.zalrovik.notes.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import javax.inject.Inject
import kotlinx.coroutines.launch

class NotesViewModel @Inject constructor(private val dbRepo: DbRepo) : ViewModel() {

    fun addNote(note: Note) {
        // addNote only queues the write on the database's write executor, so the write is not tied
        // to viewModelScope.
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
