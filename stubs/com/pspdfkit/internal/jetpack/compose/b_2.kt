// Stands in for the SDK's shrunk Compose document helper (b_2): b is a default visibility callback, which does nothing.
package com.pspdfkit.internal.jetpack.compose

object b_2 {
    @JvmStatic
    fun b(visible: Boolean?) = Unit
}
