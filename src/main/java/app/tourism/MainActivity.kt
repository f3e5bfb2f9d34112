package app.tourism

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.tourism.base.BindingFragment
import app.tourism.ui.main.MainFragment
import app.tourism.utils.Navigator

/**
 * The launcher. It only hosts R.id.container, which BindingFragment.showScreen(Screen.MAIN) fills.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After a recreation the fragment manager restores MainFragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, MainFragment())
                .commitNow()
        }
    }

    /**
     * Back does what the back or close button of the screen on top does, so Navigator.screens and
     * the toolbar stay in step; on the main screen alone it leaves the app.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val top = Navigator.screens.takeIf { it.size > 1 }?.last()
        top?.let { shown(supportFragmentManager, it.name) }?.closeScreen() ?: finish()
    }

    /** The shown fragment tagged [tag], the most recently added first, through nested managers. */
    private fun shown(fm: FragmentManager, tag: String): BindingFragment<*, *>? =
        fm.fragments.asReversed().firstNotNullOfOrNull {
            (if (it.tag == tag) it else shown(it.childFragmentManager, tag)) as? BindingFragment<*, *>
        }
}
