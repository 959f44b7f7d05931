package com.pspdfkit.internal.utilities

import android.content.Context

/**
 * Holds the application context for code that has no direct access to one.
 */
internal object AppContextHolder {
    /**
     * The stored application context.
     */
    private var applicationContext: Context? = null
    /**
     * The last call wins; earlier contexts are replaced.
     */
    fun setApplicationContext(context: Context) {
        applicationContext = context
    }

    /**
     * Throws IllegalStateException until setApplicationContext has been called.
     */
    fun getApplicationContext(): Context {
        return checkNotNull(applicationContext) { "The application context should not be null. Please call fun setApplicationContext(context: Context) first" }
    }
}
