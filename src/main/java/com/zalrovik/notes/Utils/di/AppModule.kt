package com.zalrovik.notes.Utils.di

import android.content.Context
import com.zalrovik.notes.Database.DbRepo
import com.zalrovik.notes.Utils.Globalclass
import com.zalrovik.notes.Utils.GoogleDriveHelper
import com.zalrovik.notes.Utils.Settings
import com.zalrovik.notes.Utils.WorkSchedulerHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module installed in the singleton component, so each provided object lives once per
 * application process.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Uses the application context so the singleton never holds on to an activity.
     */
    @Provides
    @Singleton
    fun provideSettings(
        @ApplicationContext context: Context
    ) = Settings(context)

    /**
     * Every helper below takes the same Settings singleton, so all of them read and write one
     * shared settings instance.
     */
    @Provides
    @Singleton
    fun provideDbRepo(
        @ApplicationContext context: Context,
        settings: Settings
    ) = DbRepo(context, settings)

    @Provides
    @Singleton
    fun provideGlobalclass(
        @ApplicationContext context: Context,
        settings: Settings
    ) = Globalclass(context, settings)

    @Provides
    @Singleton
    fun provideGoogleDriveHelper(
        @ApplicationContext context: Context,
        settings: Settings
    ) = GoogleDriveHelper(context, settings)

    @Provides
    @Singleton
    fun provideWorkSchedulerHelper(
        @ApplicationContext context: Context,
        settings: Settings
    ) = WorkSchedulerHelper(context, settings)
}
