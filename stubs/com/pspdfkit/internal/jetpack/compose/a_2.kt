// Stands in for the SDK's shrunk Compose fragment helper (a_2): u is the default toolbar-visibility callback, which does nothing.
package com.pspdfkit.internal.jetpack.compose

object a_2 {
    @JvmStatic
    fun u(visible: Boolean?) = Unit
}
