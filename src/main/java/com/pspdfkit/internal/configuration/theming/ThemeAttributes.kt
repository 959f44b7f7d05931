/*
 * Obtains the styled attribute arrays for the main toolbar and the activity overlay, and reads the
 * main toolbar's theme resource id. Arrays returned by the two public getters belong to the
 * caller, who must recycle them, as MainToolbarTheme does.
 */
package com.pspdfkit.internal.configuration.theming

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import androidx.annotation.StyleRes
import com.pspdfkit.R

internal fun getMainToolbarAttributes(context: Context): TypedArray =
    context.obtainMainToolbarAttributes()

internal fun getPdfActivityOverlayAttributes(context: Context): TypedArray =
    context.obtainPdfActivityOverlayAttributes()

@SuppressLint("PrivateResource")
private fun Context.obtainMainToolbarAttributes() =
    theme.obtainStyledAttributes(
        null,
        R.styleable.pspdf__MainToolbar,
        R.attr.pspdf__mainToolbarStyle,
        R.style.PSPDFKit_MainToolbar
    )

/**
 * Passes 0 as the fallback style, so when the theme sets no overlay style every attribute in the
 * array is unset.
 */
@SuppressLint("PrivateResource")
private fun Context.obtainPdfActivityOverlayAttributes() =
    theme.obtainStyledAttributes(
        null,
        R.styleable.pspdf__PdfActivityOverlay,
        R.attr.pspdf__PdfActivityOverlayStyle,
        0
    )

@StyleRes
@SuppressLint("PrivateResource")
internal fun getMainToolbarThemeResId(context: Context): Int {
    val attributes = context.obtainMainToolbarAttributes()
    val resourceId = attributes.getResourceId(
        R.styleable.pspdf__MainToolbar_pspdf__toolbarTheme,
        2132017938
    )
    attributes.recycle()
    return resourceId
}
