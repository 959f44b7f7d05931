// Stand-in for the SDK's stamp offered in the stamp picker: a standard stamp subject (PDF's standard stamp names).
package com.pspdfkit.annotations.stamps

import android.content.Context

data class StampPickerItem(val subject: String) {
    companion object {
        private val STANDARD_SUBJECTS = listOf(
            "Approved", "NotApproved", "Draft", "Final", "Confidential", "Departmental", "Experimental", "Expired",
            "ForComment", "ForPublicRelease", "NotForPublicRelease", "AsIs", "Sold", "TopSecret",
        )

        /** One item per standard stamp subject. */
        @JvmStatic
        fun getDefaultStampPickerItems(context: Context): List<StampPickerItem> = STANDARD_SUBJECTS.map { StampPickerItem(it) }
    }
}
