package com.pspdfkit.internal.document.reflow

/**
 * Callbacks that a reflow task polls for cancellation and reports progress through.
 */
interface ReflowProgressListener {
    /**
     * Tells if the task has been canceled prematurely.
     *
     * @return Returns false, if the task should should not be stopped prematurely and should continue until it finishes; otherwise true is returned.
     */
    fun isCanceled(): Boolean

    /**
     * Update progress information for this reflow task.
     *
     * @param currentPage The current page for which reflow process is being executed. Valid range starts with [0, totalPages - 1].
     * @param totalPages Number of the all pages in the reflowed document.
     */
    fun progress(currentPage: Int, totalPages: Int)
}
