package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalrovik.notes.R

object PromptUtils {

    /**
     * Applies the caller's block to a rounded-style builder.
     */
    fun alertDialog(
        context: Context,
        dialogBuilder: MaterialAlertDialogBuilder.() -> Unit
    ): Dialog {
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog_rounded)
        // Set before the caller's block runs, so the block can still call setCancelable(true);
        // otherwise back press and outside taps never dismiss.
        builder.setCancelable(false)
        dialogBuilder.invoke(builder)
        // Returns the dialog without showing it; the caller must call show().
        return builder.create()
    }

    // Placed in the builder's negative button slot.
    fun MaterialAlertDialogBuilder.negativeButton(text: String, handleClick: (DialogInterface) -> Unit = {}) {
        setNegativeButton(text) { di, _ -> handleClick.invoke(di) }
    }

    // Placed in the builder's positive button slot.
    fun MaterialAlertDialogBuilder.positiveButton(text: String, handleClick: (DialogInterface) -> Unit = {}) {
        setPositiveButton(text) { di, _ -> handleClick.invoke(di) }
    }

}
