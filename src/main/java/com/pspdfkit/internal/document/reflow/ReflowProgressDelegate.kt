/*
 * Forwards the native reflow processor's cancel checks and progress reports to an optional
 * listener; with no listener, reflow is never reported as canceled and progress is dropped.
 */
package com.pspdfkit.internal.document.reflow

import com.pspdfkit.internal.jni.NativeReflowProcessorDelegate

internal class ReflowProgressDelegate(private val listener: ReflowProgressListener?) :
    NativeReflowProcessorDelegate() {
    override fun isCanceled(): Boolean {
        return listener?.isCanceled() ?: false
    }

    override fun progress(currentPage: Int, totalPages: Int) {
        listener?.progress(currentPage, totalPages)
    }
}
