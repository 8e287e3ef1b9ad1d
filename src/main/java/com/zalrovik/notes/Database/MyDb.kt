package com.zalrovik.notes.Database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalrovik.notes.model.Widget
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@Database(entities = [Note::class, Widget::class], version = 3)
@TypeConverters(ChecklistItemConverter::class)
abstract class MyDb : RoomDatabase() {

    abstract fun noteDao(): NoteDao

    abstract fun widgetDao(): WidgetsDao

    companion object {

        private const val NUMBER_OF_THREADS = 1

        /**
         * Writes run on one thread, so two submitted writes finish in submission order and an
         * older copy of a note cannot overwrite a newer one.
         */
        val databaseWriteExecutor: ExecutorService =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS)

        @Volatile
        private var INSTANCE: MyDb? = null

        fun getDatabase(context: Context): MyDb {
            // Double-checked locking: the volatile field plus the second null check inside the
            // lock ensure only one database is built.
            if (INSTANCE == null) {
                synchronized(MyDb::class.java) {
                    if (INSTANCE == null) {
                        // Uses the application context so the singleton does not hold an activity.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            MyDb::class.java, "notes_db"
                        ).addMigrations(MIGRATION_2_3)
                            .build()
                    }
                }
            }
            return INSTANCE!!
        }

        /**
         * Version 2 databases gain the type and checkedItems columns and the Widget table; the
         * CREATE statement must match the Widget entity or Room's schema check fails when the
         * database opens.
         */
        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Note ADD COLUMN type TEXT")
                database.execSQL("ALTER TABLE Note ADD COLUMN checkedItems TEXT")
                database.execSQL("CREATE TABLE IF NOT EXISTS Widget (id INTEGER PRIMARY KEY AUTOINCREMENT, widget_id INTEGER NOT NULL, note_id INTEGER NOT NULL,type TEXT NOT NULL);")
            }
        }
    }
}
