// Stands in for the SDK's content-editing command set of one page size: reads the engine's text block
// answers for a page of that size.
package com.pspdfkit.internal.contentediting.command

import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.utils.Size

class TextBlockCommands private constructor(pageSize: Size) {
    /** The text blocks of the engine's JSON answer; the engine stand-in gives no such answers. */
    fun parseTextBlocks(result: NativeContentEditingResult): List<TextBlock> {
        check(!result.hasError) { result.errorMessage ?: "content editing failed" }
        throw UnsupportedOperationException("TextBlockCommands.parseTextBlocks is not in this build")
    }

    companion object {
        fun forPageSize(size: Size): TextBlockCommands = TextBlockCommands(size)
    }
}
