package com.zalrovik.notes

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.zalrovik.notes.standin.DriveStandIn
import java.io.File

/**
 * The app's start in its host: Robolectric creates the manifest's Application, this starts the
 * manifest's launcher activity, brings it to resumed and writes a picture of its window to
 * target/start.png. The Drive stand-in serves backups meanwhile. Run it with `mvn test -Dtest=Start`; it is not a test of a job.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class Start {
    @Test
    fun start() {
        val drive = DriveStandIn()
        // Started before the activity so that requests made during launch find the server running.
        drive.start()
        val app = RuntimeEnvironment.getApplication()
        // The launcher is read from the manifest, so the picture follows whichever activity the
        // manifest marks as launcher.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val view = Robolectric.buildActivity(type, launch).setup().get().window.decorView
        // The size comes from the 360x720 dp qualifiers once setup has laid out the window. NATIVE
        // graphics mode makes draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        drive.stop()
    }
}
