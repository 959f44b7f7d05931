/*
 * Reads two entries from the app's manifest metadata bundle and caches each in a nullable field,
 * where null means "not read yet". The legacy signing flag is read only by readLegacySigningFlag,
 * so that call must come before isLegacySigningEnabled. Otherwise the getter logs a warning and
 * reports false.
 */
package com.pspdfkit.internal.utilities

import android.content.Context
import android.content.pm.PackageManager
import com.pspdfkit.utils.PackageManagerExtensions
import com.pspdfkit.utils.PdfLog

internal class ManifestMetaData {

    private val legacySigningKey = "pspdfkit_force_use_legacy_signing_feature"
    private val youtubeApiKeyName = "youtube_api_key"
    /**
     * Null until readLegacySigningFlag runs. That method sets it to false before reading, so a
     * missing bundle or a NameNotFoundException leaves it false, and later calls skip the read.
     */
    private var legacySigningFlag: Boolean? = null
    private var youtubeApiKey: String? = null

    val isLegacySigningEnabled: Boolean
        get() {
            // Reached when readLegacySigningFlag has not run yet.
            if (legacySigningFlag == null) {
                PdfLog.w(TAG, "Signature feature availability has not been initialized correctly.")
                return false
            }
            return legacySigningFlag!!
        }

    fun readLegacySigningFlag(context: Context) {
        if (legacySigningFlag == null) {
            legacySigningFlag = false
            try {
                val applicationInfo = PackageManagerExtensions.getMetaData(context.packageManager, context.packageName)
                @Suppress("DEPRECATION")
                if (applicationInfo != null) {
                    legacySigningFlag = applicationInfo.getBoolean(legacySigningKey)
                }
            } catch (ignore: PackageManager.NameNotFoundException) {
            }
        }
    }

    @Suppress("DEPRECATION")
    fun getYouTubeApiKey(context: Context): String? {
        // The cache only holds once a non-null key was found. If the key is missing, the metadata
        // is read again and the error path can log again on every call.
        if (youtubeApiKey == null) {
            try {
                val applicationInfo = PackageManagerExtensions.getMetaData(context.packageManager, context.packageName)
                // Bundle.getString yields null when the entry is absent, so a missing key leaves
                // the cache null.
                youtubeApiKey = applicationInfo?.getString(youtubeApiKeyName)
            } catch (ignore: PackageManager.NameNotFoundException) {
                PdfLog.e(TAG, "YouTube API key not found in AndroidManifest.")
            }
        }
        return youtubeApiKey
    }

    private companion object {
        const val TAG = "PSPDF.MetaData"
    }
}
