package com.zalrovik.notes.ui.Activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.extension.hideKeyboard
import com.zalrovik.notes.Utils.isDefaultPin
import com.zalrovik.notes.databinding.ActivityNewNoteBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NewNote :
    Hilt_NewNote() {
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNewNoteBinding.inflate(layoutInflater)

    }
    @Inject
    lateinit var dbRepo: DbRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        init()

    }

    private fun init() {
        viewBinding.run {
            setToolbar(tl.toolbar, "", true)
            // The pin switch starts from the saved default, and the user can change it before
            // leaving.
            pinned.isChecked = isDefaultPin(this@NewNote)
            title.setOnFocusChangeListener { _, hasFocus ->

                if (hasFocus) {
                    noteTextCount.text =
                        getString(R.string.note_text_t, title.text.toString().length)
                }
            }
            content.setOnFocusChangeListener { _, hasFocus ->

                if (hasFocus) {
                    noteTextCount.text =
                        getString(R.string.note_text_c, content.text.toString().length)
                }
            }
            content.addTextChangedListener(object :
                TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The counter shows whichever field is being typed in, so each field rewrites
                    // it on every change.
                    noteTextCount.text =
                        getString(R.string.note_text_c, s.toString().length)

                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                }

            }

            )
            title.addTextChangedListener(object :
                TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    noteTextCount.text =
                        getString(R.string.note_text_t, s.toString().length)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                }

            }

            )
            // Focus goes to the title first, so its focus listener fills the counter with the
            // title length from the start.
            title.requestFocus()
        }

    }

    private fun save() {
        hideKeyboard(this)
        val note = Note()
        // The trim drops every char at or below a space, which covers tabs, newlines and other
        // control chars at either end.
        note.title = viewBinding.title.text.toString().trim { it <= ' ' }
        note.content = viewBinding.content.text.toString().trim { it <= ' ' }
        note.isPinned = viewBinding.pinned.isChecked
        // Every call adds a new Note, so a second save would store a duplicate.
        dbRepo.addNote(note)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    // Saves the note only when the title or the content has text
    private fun decideWhat2Do() {
        // Both fields are trimmed before the check, so a note made only of spaces or line breaks
        // is dropped rather than saved blank.
        if (viewBinding.title.text.toString().trim { it <= ' ' }.isNotEmpty() || viewBinding.content.text.toString().trim { it <= ' ' }.isNotEmpty())
            save()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Saving runs only as the activity is destroyed for good (not for a rotation, whose new
        // activity gets the typed text back), so leaving the screen is what stores the note. It
        // reads the views after super.onDestroy(), so the bindings must still hold the typed text.
        if (!isChangingConfigurations) decideWhat2Do()
    }
}
