// Stand-in for the SDK's stamp offered in the stamp picker: a standard stamp subject (PDF's standard stamp names),
// or a custom stamp with its own title, date/time subtitle and text colour.
package com.pspdfkit.annotations.stamps

import android.content.Context
import android.graphics.RectF
import com.pspdfkit.annotations.StampAnnotation

data class StampPickerItem(
    val subject: String,
    val title: String = subject,
    val subtitle: String? = null,
    val textColor: Int? = null,
    val isCustomStamp: Boolean = false,
) {
    /** A stamp annotation of this item on the page, in the box given. */
    fun createStampAnnotation(pageIndex: Int, rect: RectF): StampAnnotation {
        val annotation = StampAnnotation(pageIndex, rect, StampType.fromName(subject))
        if (isCustomStamp) annotation.setTitle(title)
        annotation.setSubtitle(subtitle)
        textColor?.let { annotation.setColor(it) }
        return annotation
    }

    companion object {
        /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
        @JvmStatic
        fun b(target: StampPickerItem?, bitmap: android.graphics.Bitmap?): Unit =
            throw UnsupportedOperationException("StampPickerItem.b is not in this build")

        private val STANDARD_SUBJECTS = listOf(
            "Approved", "NotApproved", "Draft", "Final", "Confidential", "Departmental", "Experimental", "Expired",
            "ForComment", "ForPublicRelease", "NotForPublicRelease", "AsIs", "Sold", "TopSecret",
        )

        /** The custom stamp entry first, then one item per standard stamp subject. */
        @JvmStatic
        fun getDefaultStampPickerItems(context: Context): List<StampPickerItem> =
            listOf(StampPickerItem("Custom", isCustomStamp = true)) + STANDARD_SUBJECTS.map { StampPickerItem(it) }
    }
}
