// Stands in for the SDK's shrunk Compose fragment helper (a_2): u is the default toolbar-visibility callback, which does nothing; y the same for a given helper.
package com.pspdfkit.internal.jetpack.compose

object a_2 {
    @JvmStatic
    fun u(visible: Boolean?) = Unit

    /** The toolbar-visibility callback of a fragment helper: does nothing either. */
    @JvmStatic
    fun y(helper: a_2, visible: Boolean) = u(visible)
}
