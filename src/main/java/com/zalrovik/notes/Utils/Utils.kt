package com.zalrovik.notes.Utils

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.zalrovik.notes.Database.MyDb
import com.zalrovik.notes.Database.Note
import com.zalrovik.notes.Database.WidgetsDao
import com.zalrovik.notes.model.Widget

fun showLog(msg: String) {
    Log.d("Notes", msg)
}

/**
 * For values that are known to be set at this point; throws if one is null after all.
 */
fun <T : Any> unlikelyToBeNull(value: T?): T = requireNotNull(value)

/**
 * Truncates rather than rounds. For example, 1.5 dp at density 2.75 is 4.125 px and gives 4.
 */
fun pxOfDp(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

/**
 * Reads a colour attribute of the current theme, following it to the colour resource when it
 * points to one.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    // resourceId is 0 when the attribute holds a literal colour. In that case the colour itself is
    // in data.
    return if (typedValue.resourceId != 0) getColorSafe(typedValue.resourceId) else typedValue.data
}

@ColorInt
fun Context.getColorSafe(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Int.getStateList(): ColorStateList = ColorStateList.valueOf(this)

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun ImageView.tintColor(@ColorInt color: Int) {
    imageTintList = color.getStateList()
}

fun Context.useBlackTheme(): Boolean =
    PreferenceManager.getDefaultSharedPreferences(this).getBoolean("use_black_theme", false)

fun isDefaultPin(context: Context): Boolean =
    PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_default_pin", false)

fun isQuickPinEnabled(context: Context): Boolean =
    PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_quick_pin", false)

fun Long.toHumanReadableTime(): String = Globalclass.getDatetime(this, "hh:mm aa dd MMM yyyy")

fun List<Note>.toJson(): String = Gson().toJson(this)

/**
 * Enter, as a key or as a typed newline, calls onEnter and is never inserted; Backspace on an
 * empty field calls onBackSpace.
 */
fun EditText.setOnEnterAndBackspaceCallback(onEnter: () -> Unit, onBackSpace: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        when {
            // Enter is consumed on both key down and key up, so neither reaches the field. onEnter
            // runs only on the down event, once per press.
            keyCode == KeyEvent.KEYCODE_ENTER -> {
                if (event.action == KeyEvent.ACTION_DOWN) onEnter()
                true
            }
            // This applies only when the field is empty. With text present, Backspace falls
            // through to the field and deletes as usual.
            keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && text.isEmpty() -> {
                onBackSpace()
                true
            }
            else -> false
        }
    }
    // Appended to the existing filters so they keep working. Input that arrives as committed text,
    // such as a paste, skips the key listener, so newlines are caught here. They are stripped, and
    // onEnter runs once per change however many newlines it holds. Returning null keeps input
    // without a newline unchanged.
    filters = filters + InputFilter { source, start, end, _, _, _ ->
        val typed = source.subSequence(start, end)
        if (typed.contains('\n')) {
            onEnter()
            typed.toString().replace("\n", "")
        } else {
            null
        }
    }
}

fun ensureBackgroundThread(callback: () -> Unit) {
    // On the main thread the callback gets a new thread. Elsewhere it runs inline, so a background
    // caller blocks until it returns.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread { callback() }.start()
    } else {
        callback()
    }
}

fun getWidgetWithWidgetId(context: Context, widgetId: Int): Widget? =
    context.getWidgetDao().getWidgetWithWidgetId(widgetId)

fun Context.getWidgetDao(): WidgetsDao = MyDb.getDatabase(this).widgetDao()

fun Context.getNoteWithId(id: Long): Note? = MyDb.getDatabase(this).noteDao().getNoteWithId(id)

/**
 * No sound: a null sound makes both the notification channel and the notification builder silent.
 */
fun silentRingtone(): Uri? = null
