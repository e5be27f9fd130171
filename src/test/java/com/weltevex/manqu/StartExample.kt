/*
 * Runs the app under Robolectric as a smoke run with no assertions. The host is set before the
 * activity is built, so any request made during its setup goes to the freshly started ComicServer.
 * The activity class comes from the manifest's launch intent by reflection, and NATIVE graphics
 * mode is what gives the drawn bitmap real pixels.
 */
package com.weltevex.manqu

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drake.net.NetConfig
import comicserver.ComicServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: Robolectric is this app's host here. Starts the comic-server stand-in, points the
 * app's host setting at it, launches the manifest's launcher activity, prints the texts on its
 * screen and saves a PNG of it as target/start.png.
 * Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        NetConfig.host = ComicServer.start()
        val context = RuntimeEnvironment.getApplication()
        // Finds the launcher from the manifest rather than naming a class; the !! fails the run if
        // the package has no launch intent.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume and makes it visible; idling
        // the main looper then runs posted work such as fragment transactions before the texts are
        // read.
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("Screen: ${type.simpleName}")
        printTexts(root)
        // Measures and lays out at a fixed 1080x1920 so the drawing matches the bitmap size,
        // whatever screen is emulated.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
    }

    /**
     * Walks the tree depth first, printing each TextView's text, or its hint in brackets when the
     * text is empty; a view that is not VISIBLE returns before the recursion, so its whole subtree
     * is skipped.
     */
    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
            println(if (view.text.isNotEmpty()) view.text else "[${view.hint}]")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
