/*
 * Extension checks that combine PdfActivityConfiguration flags with license, printing and device
 * checks to decide whether a UI feature is offered; nothing is cached, so each call reads its
 * inputs again.
 */
package com.pspdfkit.internal.utilities

import android.content.Context
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.document.printing.DocumentPrintManager
import com.pspdfkit.ui.PdfReaderView
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

/**
 * True only when the license and configuration enable the signature tool, and either the license
 * grants signatures without annotation editing or the signature button is forced into the main
 * toolbar.
 */
fun PdfActivityConfiguration.isSignatureToolAvailable(features: LicenseFeatureChecker): Boolean =
    features.isToolEnabled(configuration, AnnotationTool.SIGNATURE) &&
        (features.canUseSignatureOnly || isSignatureButtonPositionForcedInMainToolbar)

fun PdfActivityConfiguration.hasOutlineOrListEnabled(): Boolean = isOutlineEnabled || isAnnotationListEnabled || isBookmarkListEnabled

fun PdfActivityConfiguration.isShareOrPrintAvailable(): Boolean =
    configuration.enabledShareFeatures.contains(ShareFeatures.DOCUMENT_SHARING) || DocumentPrintManager.get().isPrintingAvailable(this)

fun PdfActivityConfiguration.isReaderViewAvailable(context: Context): Boolean =
    isReaderViewEnabled && PdfReaderView.doesDeviceSupportReaderView(context)

fun PdfActivityConfiguration.isSeparateDocumentInfoEnabled(): Boolean =
    isDocumentInfoViewEnabled && isDocumentInfoViewSeparated
