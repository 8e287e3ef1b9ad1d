package com.zalrovik.notes.ui.Activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import com.zalrovik.notes.R
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.Globalclass
import com.zalrovik.notes.Utils.extension.addAnalyticEvent
import com.zalrovik.notes.Utils.extension.hideKeyboard
import com.zalrovik.notes.databinding.ActivityUpdateNoteBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.PromptUtils
import unnamed.PromptUtils.negativeButton
import unnamed.PromptUtils.positiveButton

@AndroidEntryPoint
class UpdateNote : Hilt_UpdateNote() {

    /**
     * NONE is enough because the binding is only touched on the main thread.
     */
    private val  viewBinding: ActivityUpdateNoteBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUpdateNoteBinding.inflate(layoutInflater)
    }

    var note: Note? = null

    @Inject lateinit var dbRepo: DbRepo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        init()
    }

    private fun init(){
        note = intent?.getParcelableExtra("note")
        viewBinding.apply {
            setToolbar(tl.toolbar, "", true)

            // The counter always reflects whichever field has focus. Each focus change re-reads
            // that field's length, and the watchers update it while typing.
            title.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus){
                    noteTextCount.text = getString(R.string.note_text_t, title.text.toString().length)
                }
            }

            content.setOnFocusChangeListener { _, hasFocus ->
                if(hasFocus){
                    noteTextCount.text = getString(R.string.note_text_c, content.text.toString().length)
                }
            }

            content.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    noteTextCount.text = getString(R.string.note_text_c, s.toString().length)
                }

                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
            })

            title.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    noteTextCount.text = getString(R.string.note_text_t, s.toString().length)
                }

                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }
            })
        }

        updateNoteInfo()
        observeNote()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> finish()
            R.id.delete -> delete()
            R.id.share -> share()
        }
        // Returning super's result means handled items still report to the base class.
        return super.onOptionsItemSelected(item)
    }


    private fun share() {
        addAnalyticEvent(Constants.EV_SHARE_NOTE)
        // When note is null this concatenation yields the text "null" followed by two newlines,
        // because string plus on a nullable value prints it.
        val title = note?.title + "\n\n"
        val content = note?.getShareableContent() ?: ""
        val message = title + content
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "Notes")
        intent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(intent, "Share note"))
    }

    fun delete(){
        PromptUtils.alertDialog(this){
            setTitle("Sure")
            setMessage("Are you sure you want to delete this note?")
            positiveButton("Delete"){
                // A missing note maps to id -1. The same fallback is used in observeNote and
                // decideWhat2Do.
                dbRepo.deleteNote(note?.id ?: -1)
            }
            negativeButton(getString(R.string.lbl_cancel))
        }.show()
    }

    /**
     * The fields are read and trimmed before being copied into the note, so stored text never has
     * leading or trailing blanks.
     */
    private fun save() {
        hideKeyboard()
        val originalTitle = note?.title
        val originalContent = note?.content
        // This value is read but never compared, so it does not affect the flag.
        val originalPinned = note?.isPinned
        note?.title = viewBinding.title.text.toString().trim()
        note?.content = viewBinding.content.text.toString().trim()
        note?.isPinned = viewBinding.pinned.isChecked
        note?.let {
            // The second argument to updateNote is true only when the title or content differs
            // from the loaded note. A change to the pin state alone passes false.
            val titleChanged = originalTitle != it.title
            val contentChanged = originalContent != it.content
            dbRepo.updateNote(it, (titleChanged || contentChanged))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.update_note_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun updateNoteInfo() {
        viewBinding.apply {
            title.setText(note?.title)
            // Places the cursor at the end of the loaded title, for example at index 5 for
            // "Hello".
            title.setSelection(title.text.length)
            content.setText(note?.content)
            pinned.isChecked = note?.isPinned ?: false
            lastUpdatedOn.text = getString(
                R.string.last_updated_on,
                Globalclass.getDatetime(note?.lastUpdated ?: System.currentTimeMillis(), "hh:mm aa dd MMM yyyy")
            )
        }
    }


    private fun observeNote() {
        // A null emission means the row is gone, for example after delete, so the screen closes.
        // Otherwise every database change re-renders the fields, which replaces any text typed but
        // not yet saved.
        dbRepo.getNote(note?.id ?: -1).observe(this){
            if(it == null){
                finish()
            } else {
                note = it
                updateNoteInfo()
            }
        }
    }


    // A note left with an empty title and content is deleted instead of saved
    private fun decideWhat2Do() {
        // Both fields must be blank after trimming. Whitespace-only text counts as empty.
        if(viewBinding.title.text?.toString()?.trim()?.isEmpty() == true){
            if(viewBinding.content.text?.toString()?.trim()?.isEmpty() == true){
                dbRepo.deleteNote(note?.id ?: -1)
                return
            }
        }
        save()
    }

    /**
     * Leaving the screen persists the edits. Because this runs on every pause, including when the
     * share chooser or delete dialog covers the screen, each pause writes the current fields.
     */
    override fun onPause() {
        super.onPause()
        decideWhat2Do()
    }

}
