/*
 * A Robolectric test that brings the app up from the login activity against the test backend and
 * waits for the first tutorial title. It then draws every window onto one white bitmap, writes the
 * result as target/start.png and prints each text on screen.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.beldavik.apilates.R
import com.beldavik.cleanarch.login.view.activity.LoginActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.Backend
import testing.Screen
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app as a user would: the backend stand-in, then the manifest's launcher activity
 * through the Application class. Once the screen settles it saves target/start.png and prints
 * the texts on screen (tools/start.sh).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartShot {

    /**
     * Runs even when the test fails, so the backend is stopped either way.
     */
    @After
    fun stopBackend() = Backend.stop()

    @Test
    fun start() {
        Backend.start()
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        val firstPage = RuntimeEnvironment.getApplication().getString(R.string.tutorial_title_0)
        Screen.waitUntil("the first screen") { firstPage in Screen.texts() }
        Screen.settle()

        val windows = Screen.windows()
        // The bitmap takes the largest width and height over all windows, each at least 1 because
        // createBitmap rejects a zero size. For example, windows of 1080x2340 and 960x600 give
        // 1080x2340.
        val width = windows.maxOf { it.width }.coerceAtLeast(1)
        val height = windows.maxOf { it.height }.coerceAtLeast(1)
        val shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Filled white first, so transparent areas of the windows come out white in the PNG.
        val canvas = Canvas(shot).apply { drawColor(Color.WHITE) }
        windows.forEach { it.draw(canvas) }
        val file = File("target/start.png").apply { parentFile?.mkdirs() }
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(file).use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("START screenshot: ${file.absolutePath} (${width}x$height)")
        Screen.texts().forEach { println("START text: $it") }
    }
}
