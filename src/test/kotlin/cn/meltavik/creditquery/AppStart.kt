package cn.meltavik.creditquery

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The start (README: `./run`): Robolectric plays Android's part. It launches the launcher activity that the
 * manifest declares, lets the main looper run until the screen settles, prints the resumed activity and the texts
 * it shows, and saves a screenshot under target/. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        StandInServer.start(Uri.parse(context.getString(R.string.mkmp_base_url)).port)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val component = context.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        val activityClass = Class.forName(component).asSubclass(android.app.Activity::class.java)
        Robolectric.buildActivity(activityClass, launch).setup()
        settle()
        val resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        println("Resumed activity: " + resumed.joinToString { it.javaClass.name })
        val roots = rootViews()
        println("Texts on screen:")
        roots.forEach { printTexts(it) }
        screenshot(roots, File(System.getProperty("user.dir"), "target/start-screen.png"))
    }

    private fun settle() {
        // Background work runs on real threads: run the main looper until nothing new arrives. (In the sandbox
        // Thread.sleep is Robolectric's; TimeUnit's sleep, JDK code, waits for real.)
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            TimeUnit.MILLISECONDS.sleep(100)
        }
    }

    private fun rootViews(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val field = WindowManagerGlobal::class.java.getDeclaredField("mRoots").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val roots = field.get(global) as List<Any>
        return roots.mapNotNull { root -> root.javaClass.getMethod("getView").invoke(root) as View? }
            .filter { it.isShown }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun screenshot(roots: List<View>, file: File) {
        val base = roots.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            val location = IntArray(2)
            root.getLocationOnScreen(location)
            // A dialog's window is laid out at its own origin here: place it at the centre, as its gravity does.
            if (root !== base && location[0] == 0 && location[1] == 0) {
                location[0] = (base.width - root.width) / 2
                location[1] = (base.height - root.height) / 2
            }
            if (root !== base) canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + file.path)
    }
}
