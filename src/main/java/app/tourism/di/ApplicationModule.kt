/*
 * Builds the Koin module that wires the app's dependencies from an Android Context. Building it
 * also fills the global Preferences store, then sets up one Gson, one logging OkHttp client and
 * one Retrofit API. The repository is registered as a single that wraps that API and Gson. Every
 * view model is a factory that resolves the repository through get(), except ProfileViewModel,
 * which takes nothing. Anything that reads Preferences or injects these types depends on appModule
 * having been called and loaded first.
 */
package app.tourism.di

import android.content.Context
import android.content.pm.ApplicationInfo
import app.tourism.data.repository.TourismRepository
import app.tourism.data.repository.TourismRepositoryImpl
import app.tourism.data.sources.local.Preferences
import app.tourism.data.sources.remote.TourismAPI
import app.tourism.ui.login.LoginViewModel
import app.tourism.ui.main.MainViewModel
import app.tourism.ui.main.screens.city.CityViewModel
import app.tourism.ui.main.screens.favorites.FavoritesViewModel
import app.tourism.ui.main.screens.favorites.screens.objects.FavoritesObjectsViewModel
import app.tourism.ui.main.screens.favorites.screens.tours.FavoritesToursViewModel
import app.tourism.ui.main.screens.home.HomeViewModel
import app.tourism.ui.main.screens.map.MapViewModel
import app.tourism.ui.main.screens.menu.MenuViewModel
import app.tourism.ui.main.screens.objects.details.ObjectDetailsViewModel
import app.tourism.ui.main.screens.objects.filter.FilterObjectsViewModel
import app.tourism.ui.main.screens.objects.list.ObjectsViewModel
import app.tourism.ui.main.screens.profile.ProfileViewModel
import app.tourism.ui.main.screens.profile.screens.card.ProfileCardViewModel
import app.tourism.ui.main.screens.profile.screens.settings.ProfileSettingsViewModel
import app.tourism.ui.main.screens.search.SearchViewModel
import app.tourism.ui.main.screens.search.screens.objects.SearchObjectsViewModel
import app.tourism.ui.main.screens.search.screens.tours.SearchToursViewModel
import app.tourism.ui.main.screens.tours.details.TourDetailsViewModel
import app.tourism.ui.main.screens.tours.filter.FilterToursViewModel
import app.tourism.ui.main.screens.tours.list.ToursViewModel
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The context is kept by the repository single, so it stays referenced for as long as the Koin
 * container holds that single.
 */
fun appModule(context: Context) = module {
    // This is a side effect of calling appModule, not a Koin definition, so it happens once per
    // call, before any definition is resolved. The file is named after the package name and opened
    // in private mode.
    Preferences.preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    // The same instance feeds the Retrofit converter and the repository, so both map names the
    // same way. For example, a field cityId is read from and written to the JSON key city_id.
    // Pretty printing makes serialized bodies multi-line.
    val gson = GsonBuilder()
        .setPrettyPrinting()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()
    // Level.BODY logs full request and response bodies, credentials and tokens included, under
    // the "REST" tag, so only a debuggable build logs.
    val interceptor = LoggingInterceptor.Builder()
        .loggable(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        .setLevel(Level.BODY)
        .log(Platform.INFO)
        .tag("REST")
        .build()

    // Retrofit and the API are built immediately, not lazily. The repository single holds this one
    // api instance. The system property tourism.baseUrl points the app at another server (the
    // backend stand-in on this machine).
    Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(System.getProperty("tourism.baseUrl") ?: "https://api.example")
        .client(
            OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(TourismAPI::class.java).also { api ->
            single<TourismRepository> { TourismRepositoryImpl(context, api, gson) }
        }

    // Each factory builds a new view model on every injection, so two screens never share one
    // instance unless the caller keeps it. Each get() here resolves the one TourismRepository
    // single.
    factory { MenuViewModel(get()) }
    factory { LoginViewModel(get()) }
    factory { MainViewModel(get()) }
    factory { SearchViewModel(get()) }
    factory { SearchObjectsViewModel(get()) }
    factory { SearchToursViewModel(get()) }
    factory { HomeViewModel(get()) }
    factory { CityViewModel(get()) }
    factory { ObjectsViewModel(get()) }
    factory { FilterObjectsViewModel(get()) }
    factory { ObjectDetailsViewModel(get()) }
    factory { MapViewModel(get()) }
    factory { ToursViewModel(get()) }
    factory { FilterToursViewModel(get()) }
    factory { TourDetailsViewModel(get()) }
    factory { FavoritesViewModel(get()) }
    factory { FavoritesObjectsViewModel(get()) }
    factory { FavoritesToursViewModel(get()) }
    // ProfileViewModel is the only view model given no repository. Adding a constructor parameter
    // means adding a get() here too, or resolution fails at injection time.
    factory { ProfileViewModel() }
    factory { ProfileSettingsViewModel(get()) }
    factory { ProfileCardViewModel(get()) }
}
