/*
 * Starts Koin dependency injection when the application process is created, registering the
 * Android context and the app module.
 */
package app.tourism

import android.app.Application
import app.tourism.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger()
            androidContext(this@App)
            // The module receives the application itself.
            modules(appModule(this@App))
        }
    }
}
