package app.tourism

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tourism.ui.main.screens.home.HomeFragment
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test (Surefire runs it only when named with -Dtest=StartApp):
 * launches MainActivity against the backend stand-in, prints the texts the main screen shows and
 * saves a picture of it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val activity = launch()
        val home = activity.await<HomeFragment>()
        waitFor("home details") {
            (home.view!!.findViewById<RecyclerView>(R.id.rvTours).adapter?.itemCount ?: 0) > 0
        }
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2200)
        println("== The main screen shows:")
        printTexts(root)
        try {
            val bitmap = Bitmap.createBitmap(1080, 2200, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== Saved target/start.png")
        } catch (e: Throwable) {
            println("== No picture: $e")
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
