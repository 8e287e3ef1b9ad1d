package com.zalrovik.notes.widget

import android.content.Intent
import android.widget.RemoteViewsService

class WidgetService : RemoteViewsService() {
    /**
     * Each call builds a new WidgetAdapter with the application context, not the service.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = WidgetAdapter(applicationContext, intent)
}
