package app.tourism

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.tourism.ui.main.MainFragment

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
}
