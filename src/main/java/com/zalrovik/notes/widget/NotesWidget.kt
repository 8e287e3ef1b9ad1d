package com.zalrovik.notes.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.zalrovik.notes.R
import com.zalrovik.notes.Utils.Constants
import com.zalrovik.notes.Utils.ensureBackgroundThread
import com.zalrovik.notes.Utils.getWidgetDao
import com.zalrovik.notes.Utils.getWidgetWithWidgetId
import com.zalrovik.notes.model.Widget
import com.zalrovik.notes.ui.Activities.Home

class NotesWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { updateAppWidget(context, appWidgetManager, it) }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        ensureBackgroundThread {
            appWidgetIds.forEach { context.getWidgetDao().deleteWidgetId(it) }
        }
    }
}

fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
    ensureBackgroundThread {
        // A widget with no saved row does nothing, so its views stay as they are until
        // configuration saves a row.
        val widget = getWidgetWithWidgetId(context, widgetId) ?: return@ensureBackgroundThread
        val views = RemoteViews(context.packageName, R.layout.notes_widget)
        setupAppOpenIntent(context, views, R.id.notes_widget_holder, widget)
        val adapterIntent = Intent(context, WidgetService::class.java).apply {
            putExtra(Constants.NOTE_ID, widget.noteId)
            // Makes each widget's adapter intent unique, so Intent.filterEquals tells them apart
            // and the host doesn't reuse one widget's list factory for another widget.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }

        views.setRemoteAdapter(R.id.notes_widget_listview, adapterIntent)

        val templateIntent = Intent(context, Home::class.java).apply {
            putExtra(Constants.OPEN_NOTE_ID, widget.noteId)
        }

        val pendingTemplateIntent = PendingIntent.getActivity(
            context,
            widgetId,
            templateIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setPendingIntentTemplate(R.id.notes_widget_listview, pendingTemplateIntent)

        appWidgetManager.updateAppWidget(widgetId, views)
        // Makes the list factory run onDataSetChanged again, so an edited note shows without the
        // widget being re-added.
        appWidgetManager.notifyAppWidgetViewDataChanged(widgetId, R.id.notes_widget_listview)

    }
}

/**
 * Whole-widget tap. It shares the request code with the list template, and both carry the same
 * OPEN_NOTE_ID extra.
 */
fun setupAppOpenIntent(context: Context, views: RemoteViews, id: Int, widget: Widget) {
    val intent = Intent(context, Home::class.java).apply {
        putExtra(Constants.OPEN_NOTE_ID, widget.noteId)
    }
    views.setOnClickPendingIntent(
        id,
        PendingIntent.getActivity(context, widget.widgetId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    )
}
