package com.zalrovik.notes

import androidx.appcompat.app.AppCompatDelegate
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.android.material.color.DynamicColors
import com.google.firebase.FirebaseApp
import com.zalrovik.notes.Utils.extension.refreshPinned
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class Application : Hilt_Application(), Configuration.Provider {

    @Inject lateinit var workerFactory: HiltWorkerFactory

    override fun onCreate() {
        super.onCreate()
        DynamicColors.applyToActivitiesIfAvailable(this)
        // Firebase is initialized here so later Firebase calls in the app find a default instance.
        FirebaseApp.initializeApp(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        refreshPinned()

    }
    /**
     * WorkManager builds workers through this configuration, so the Hilt factory lets workers
     * receive injected dependencies; workerFactory is injected in super.onCreate().
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

}
