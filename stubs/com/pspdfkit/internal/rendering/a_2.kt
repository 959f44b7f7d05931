// Stand-in for the SDK's native page render calls under a shrunk name (rendering.a_2): o and m
// render into a bitmap with a native config; no file shows their work.
package com.pspdfkit.internal.rendering

import android.graphics.Bitmap
import com.pspdfkit.internal.jni.NativePageRenderingConfig

object a_2 {
    @JvmStatic
    fun o(options: com.pspdfkit.internal.rendering.options.a_2, renderOptions: com.pspdfkit.internal.rendering.options.d_2, flags: Int, bitmap: Bitmap, config: NativePageRenderingConfig): Any? =
        throw UnsupportedOperationException("rendering.a_2.o is not in this build")

    @JvmStatic
    fun m(options: com.pspdfkit.internal.rendering.options.a_2, bitmap: com.pspdfkit.internal.bitmaps.e_2, flags: Int, target: Bitmap, config: NativePageRenderingConfig): Any? =
        throw UnsupportedOperationException("rendering.a_2.m is not in this build")
}
