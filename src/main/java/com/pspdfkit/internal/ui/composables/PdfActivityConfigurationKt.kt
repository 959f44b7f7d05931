/*
 * Decides whether a PdfActivity menu option is enabled for a given activity configuration. It
 * checks the configuration's own flags, its helper checks or the current feature flags, depending
 * on the option.
 */
package com.pspdfkit.internal.ui.composables

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.FeatureFlags
import com.pspdfkit.internal.utilities.hasOutlineOrListEnabled
import com.pspdfkit.internal.utilities.isReaderViewAvailable
import com.pspdfkit.internal.utilities.isSeparateDocumentInfoEnabled
import com.pspdfkit.internal.utilities.isShareOrPrintAvailable
import com.pspdfkit.internal.utilities.isSignatureToolAvailable
import com.pspdfkit.ui.PdfActivity

/**
 * Any option constant outside the ten handled cases returns false, so unknown options are treated
 * as disabled.
 */
internal fun PdfActivityConfiguration.isMenuOptionEnabled(
    option: Int,
    context: Context,
): Boolean {
    // Feature flags are fetched once per call and shared by the signature, annotation-editing and
    // content-editing checks.
    val features = FeatureFlags.getFeatures()
    return when (option) {
        PdfActivity.MENU_OPTION_SEARCH -> isSearchEnabled

        PdfActivity.MENU_OPTION_OUTLINE -> hasOutlineOrListEnabled()

        // Reader view is the only option whose check needs the context.
        PdfActivity.MENU_OPTION_READER_VIEW -> isReaderViewAvailable(context)

        PdfActivity.MENU_OPTION_THUMBNAIL_GRID -> isThumbnailGridEnabled

        PdfActivity.MENU_OPTION_SETTINGS -> isSettingsItemEnabled

        PdfActivity.MENU_OPTION_SHARE -> isShareOrPrintAvailable()

        PdfActivity.MENU_OPTION_DOCUMENT_INFO -> isSeparateDocumentInfoEnabled()

        PdfActivity.MENU_OPTION_SIGNATURE -> isSignatureToolAvailable(features)

        // Annotation and content editing are decided by the feature flags, which are given this
        // configuration's `configuration` property.
        PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS -> features.canEditAnnotations(configuration)

        PdfActivity.MENU_OPTION_EDIT_CONTENT -> features.canEditContent(configuration)

        else -> false
    }
}
