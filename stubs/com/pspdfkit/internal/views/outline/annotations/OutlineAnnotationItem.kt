// Stand-in for the SDK's annotation list entries: a page header, an annotation, or a form field's widget (removing it resets the field),
// with the title, subtitle and icon that a row shows.
package com.pspdfkit.internal.views.outline.annotations

import android.content.Context
import android.graphics.drawable.Drawable
import com.pspdfkit.R
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.forms.FormElement
import com.pspdfkit.internal.utilities.ViewUtils

sealed class OutlineAnnotationItem(val pageIndex: Int) {
    open val annotation: Annotation? get() = null

    open fun getTitle(context: Context): String? = null

    /** The line under the title; none by default. */
    open fun getSubtitle(context: Context): String? = null

    /** The row's icon drawn in [color]; none by default. */
    open fun getIcon(context: Context, color: Int): Drawable? = null

    /** Only annotations whose editing the configuration allows can be removed or moved. */
    open fun isRemovable(configuration: PdfConfiguration): Boolean = false

    open fun isReorderable(configuration: PdfConfiguration): Boolean = false

    class PageHeaderItem(pageIndex: Int) : OutlineAnnotationItem(pageIndex) {
        override fun getTitle(context: Context): String = context.getString(R.string.pspdf__annotation_list_page, pageIndex + 1)
    }

    open class AnnotationItem(override val annotation: Annotation, emitsUpdates: Boolean) :
        OutlineAnnotationItem(annotation.pageIndex) {
        override fun getTitle(context: Context): String? = annotation.type.name

        /** The annotation's text, where it has one. */
        override fun getSubtitle(context: Context): String? = annotation.contents?.takeIf { it.isNotBlank() }

        /** The annotation list's icon, drawn in [color]. */
        override fun getIcon(context: Context, color: Int): Drawable? =
            ViewUtils.getTintedDrawable(context, R.drawable.pspdf__ic_outline_view_annotations, color)

        override fun isRemovable(configuration: PdfConfiguration): Boolean = configuration.isAnnotationEditingEnabled

        override fun isReorderable(configuration: PdfConfiguration): Boolean = configuration.isAnnotationEditingEnabled
    }

    /** A form field's widget, listed under its field's name. */
    class FormElementItem(override val annotation: Annotation, val formElement: FormElement, emitsUpdates: Boolean) :
        OutlineAnnotationItem(annotation.pageIndex) {
        override fun getTitle(context: Context): String? = formElement.formField?.fullyQualifiedName ?: annotation.type.name

        override fun getIcon(context: Context, color: Int): Drawable? =
            ViewUtils.getTintedDrawable(context, R.drawable.pspdf__ic_outline_view_annotations, color)

        override fun isRemovable(configuration: PdfConfiguration): Boolean = configuration.isAnnotationEditingEnabled

        override fun isReorderable(configuration: PdfConfiguration): Boolean = configuration.isAnnotationEditingEnabled
    }
}
