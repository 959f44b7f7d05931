// Stands in for the SDK's shrunk content-editing buttons helper (a_2): the page choosers of the two text-block buttons.
package com.pspdfkit.internal.ui.contentediting

object a_2 {
    /** The first visible page. */
    @JvmStatic
    fun c(pages: List<*>?): Int = pages!!.first() as Int

    /** The last visible page. */
    @JvmStatic
    fun d(pages: List<*>?): Int = pages!!.last() as Int
}
