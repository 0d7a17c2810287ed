package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.module.app.launch.business.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stub.server.ApiStubServer
import java.io.File

/**
 * The README's start command: the host's part only. Starts the launcher with the application under
 * Robolectric against the API server stand-in, prints the texts that the screen shows and saves a screenshot to target/start/.
 * Not one of the tests (surefire leaves the start package out unless it is asked for).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        // the app's hosts point at the API server stand-in on loopback for the run
        val server = ApiStubServer.start()
        System.setProperty("melvelin.api.host", server.baseUrl().trimEnd('/'))
        try {
            show()
        } finally {
            server.stop()
        }
    }

    private fun show() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val root = dialog?.window?.decorView ?: activity.window.decorView
        println("== ${activity.javaClass.simpleName}" + (dialog?.let { " / ${it.javaClass.simpleName}" } ?: ""))
        texts(root).forEach { println(it) }
        val shot = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start/launcher.png").apply { parentFile.mkdirs() }
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
