/*
 * Parses, fetches and renders this page's text blocks in coroutines launched on `scope`. Each job
 * wraps its work in a flow and logs failures in `catch`, so a failed step delivers nothing to its
 * collector. Results go to `textBlocks`, `applyTextBlockEssentials` and `renderingJobs` with
 * `refreshRenderings`, all inherited from the base class. Rendering tags each stored job with the
 * caller's timestamp and returns its `Job` so the caller can cancel it.
 */
package com.pspdfkit.internal.views.page.handler

import android.graphics.Matrix
import com.pspdfkit.internal.contentediting.command.TextBlockCommands
import com.pspdfkit.internal.contentediting.models.TextBlock
import com.pspdfkit.internal.jni.NativeContentEditingResult
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CancellationException

internal class ContentEditingModeHandler() : ContentEditingModeHandlerBase() {

    private fun parseTextBlockDetails(size: Size, result: NativeContentEditingResult) {
        scope.launch {
            flow {
                // `flowOn(Dispatchers.Default)` moves this parse off the collector's context,
                // while the merge into `textBlocks` still runs in `scope`'s context.
                val parsed = TextBlockCommands.forPageSize(size).parseTextBlocks(result)
                // If two parsed blocks share an id, the later one overwrites the earlier one in
                // the map.
                emit(parsed.associateByTo(HashMap<UUID, TextBlock>()) { it.id })
            }
                .flowOn(Dispatchers.Default)
                .catch {
                    // A parse failure is only logged and leaves `textBlocks` unchanged.
                    PdfLog.e(
                        "PSPDF.ContEditModeHand",
                        "parseTextBlockDetails($pageIndex)",
                        it
                    )
                }
                .collect {
                    // Entries that are already known take precedence over the freshly parsed ones.
                    textBlocks = it + textBlocks
                }
        }
    }

    private fun updateTextBlockEssentials() {
        scope.launch {
            flow {
                // There is no `flowOn` here, so this call runs on `scope`'s dispatcher.
                emit(contentEditor.getTextBlockEssentials(pageIndex))
            }.catch {
                PdfLog.e(
                    "PSPDF.ContEditModeHand",
                    "updateTextBlockEssentials(${pageIndex})",
                    it
                )
            }.collect {
                // Result and error are passed on unchanged.
                applyTextBlockEssentials(it.result, it.error)
            }
        }
    }

    /**
     * Blocks are rendered one after another in a single sequential flow.
     */
    private fun updateTextBlockRenderings(
        textBlocksToRender: Collection<TextBlock>,
        matrix: Matrix,
        size: Size,
        timestamp: Long
    ): Job {
        // The flow runs sequentially, so this counter is never incremented concurrently.
        var renderedCount = 0
        val totalCount = textBlocksToRender.size
        val job = scope.launch {
            textBlocksToRender.asFlow()
                .map { createRenderingOperation(it, matrix, size) }
                .onEach {
                    renderedCount++
                    renderingJobs[it.result.key] = RenderingJob(it.result, timestamp)
                    refreshRenderings()
                }
                .catch {
                    // Logging here ends the flow without rethrowing, so the blocks not yet
                    // rendered are skipped.
                    PdfLog.e(
                        "PSPDF.ContEditModeHand",
                        "Error on textblock rendering page ${pageIndex}: $it"
                    )
                }
                .onCompletion { error ->
                    if (error == null) {
                        // Because `catch` sits upstream, a logged rendering error also reaches
                        // this branch with a null error.
                        PdfLog.d(
                            "PSPDF.ContEditModeHand",
                            "Completed textblock rendering page ${pageIndex} (rendered ${renderedCount}/$totalCount)"
                        )
                        isRendering = false
                    } else if (error is CancellationException) {
                        // A cancelled run leaves `isRendering` unchanged.
                        PdfLog.d(
                            "PSPDF.ContEditModeHand",
                            "Completed textblock rendering page ${pageIndex} by cancellation (rendered ${renderedCount}/$totalCount)"
                        )
                    }
                }
                .collect()
        }
        return job
    }
}
