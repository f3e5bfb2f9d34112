package app.tourism

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.tourism.model.City
import app.tourism.model.ItemFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import backend.BackendServer
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import app.tourism.data.repository.TourismRepository
import app.tourism.model.result.LoginResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app as its users start it: MainActivity under Robolectric, with the real Koin module,
 * repository and Retrofit talking to the backend stand-in on this machine.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        private var server: BackendServer? = null

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            if (server == null) server = BackendServer(0).apply { start() }
            System.setProperty("tourism.baseUrl", server!!.baseUrl())
        }
    }

    @After
    fun stopApp() = stopKoin()

    fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    val repository: TourismRepository get() = KoinJavaComponent.get(TourismRepository::class.java)

    /** Registers a new account through the app's repository, which keeps its token: logged in. */
    fun signUp(name: String = "Тест"): String {
        val email = "user${System.nanoTime()}@example.com"
        assertEquals(LoginResult.Success, runBlocking { repository.register(name, email, "secret1") })
        return email
    }

    /**
     * Runs [block] with the backend stand-in stopped, so calls fail to connect, then starts a new
     * one on the same port: its state is the seed's again.
     */
    fun withBackendStopped(block: () -> Unit) {
        val port = server!!.port()
        server!!.stop()
        try {
            block()
        } finally {
            server = BackendServer(port).apply { start() }
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock moving on with real time (so delays pass), until [done]
     * holds; answers arrive on OkHttp's threads.
     */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The fragment of class [T] that is shown, searched through every fragment manager. */
    inline fun <reified T : Fragment> MainActivity.shown(): T? = find(supportFragmentManager, T::class.java)

    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.view != null) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    inline fun <reified T : Fragment> MainActivity.await(): T {
        waitFor(T::class.java.simpleName) { shown<T>() != null }
        return shown<T>()!!
    }

    fun View.tap() { performClick(); idle() }

    /** The device's Back key, pressed and released. */
    fun MainActivity.back() {
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> View.list(id: Int) = findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<T, *>

    /** The laid-out row [i] of the list [id], so its views take real taps. */
    fun View.row(id: Int, i: Int): View = findViewById<RecyclerView>(id).run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    fun Fragment.adapter(id: Int) = requireView().list<Any>(id)

    /** The filter chips the list screen shows, and a tap that removes one. */
    fun Fragment.chips() = adapter(R.id.rvFilters).data.map { (it as ItemFilter).name }

    fun Fragment.removeChip(position: Int) {
        val chips = adapter(R.id.rvFilters)
        chips.getOnItemClickListener()!!.onItemClick(chips, requireView(), position)
    }

    fun city(id: Int, name: String) = City(id, name, "", null, null, null)
}
