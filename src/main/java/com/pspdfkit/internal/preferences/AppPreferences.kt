/*
 * Wraps one named SharedPreferences file opened in private mode. Opening it and each typed read
 * run inside runAllowingDiskReadsForResult. getAll, edit and contains use the preferences directly
 * without that wrapper.
 */
package com.pspdfkit.internal.preferences

import android.content.Context
import android.content.SharedPreferences
import com.pspdfkit.internal.utilities.runAllowingDiskReadsForResult as ignoreDiskReadsStrictModeViolation

class AppPreferences(context: Context, name: String) {

    /**
     * Opened once at construction, so the wrapped block runs while the object is being created.
     */
    private val prefs =
        ignoreDiskReadsStrictModeViolation { openPreferences(context, name) }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        ignoreDiskReadsStrictModeViolation { readBoolean(this, key, defaultValue) }

    fun getAll(): MutableMap<String, *> =
        prefs.all

    /**
     * Each read helper forwards to the wrapped preferences and gets defaultValue back when the key
     * is absent.
     */
    private fun readBoolean(appPreferences: AppPreferences, key: String, defaultValue: Boolean): Boolean =
        appPreferences.prefs.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int =
        ignoreDiskReadsStrictModeViolation { readInt(this, key, defaultValue) }

    private fun readInt(appPreferences: AppPreferences, key: String, defaultValue: Int): Int =
        appPreferences.prefs.getInt(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float): Float =
        ignoreDiskReadsStrictModeViolation { readFloat(this, key, defaultValue) }

    private fun readFloat(appPreferences: AppPreferences, key: String, defaultValue: Float): Float =
        appPreferences.prefs.getFloat(key, defaultValue)

    /**
     * The default may be null, so the result is null when the key is missing and no default is
     * given.
     */
    fun getString(key: String, defaultValue: String?): String? =
        ignoreDiskReadsStrictModeViolation { readString(this, key, defaultValue) }

    private fun readString(appPreferences: AppPreferences, key: String, defaultValue: String?): String? =
        appPreferences.prefs.getString(key, defaultValue)

    /**
     * Changes go through the returned editor; nothing here commits or applies them.
     */
    fun edit(): SharedPreferences.Editor =
        prefs.edit()

    fun contains(key: String): Boolean =
        prefs.contains(key)

    private fun openPreferences(context: Context, name: String): SharedPreferences {
        // MODE_PRIVATE limits the file to the calling app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
