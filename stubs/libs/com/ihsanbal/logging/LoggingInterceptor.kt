// Stand-in for the LoggingInterceptor library (com.ihsanbal.logging), which cannot be had here.
// Written from this app's callers; the logging itself is done by OkHttp's HttpLoggingInterceptor.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * How much of each request and response is logged.
 */
enum class Level(internal val okHttpLevel: HttpLoggingInterceptor.Level) {
    BODY(HttpLoggingInterceptor.Level.BODY)
}

/**
 * Logs every call through android.util.Log, with the priority and tag set on the Builder; logs
 * nothing unless the Builder is loggable.
 */
class LoggingInterceptor private constructor(builder: Builder) : Interceptor {

    private val delegate = HttpLoggingInterceptor { message ->
        Log.println(builder.priority, builder.tag, message)
    }.setLevel(if (builder.loggable) builder.level.okHttpLevel else HttpLoggingInterceptor.Level.NONE)

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    class Builder {
        internal var level = Level.BODY
        internal var priority = Log.INFO
        internal var tag = "LoggingI"
        internal var loggable = true

        fun loggable(isDebug: Boolean) = apply { this.loggable = isDebug }

        fun setLevel(level: Level) = apply { this.level = level }

        /**
         * The log priority, e.g. okhttp3.internal.platform.Platform.INFO, which equals Log.INFO.
         */
        fun log(priority: Int) = apply { this.priority = priority }

        fun tag(tag: String) = apply { this.tag = tag }

        fun build() = LoggingInterceptor(this)
    }
}
