package request

/** The container a component factory is handed when it makes its instance. */
interface RequestTask {
    /** The sign-in SDK's request, under the same shrunk name: where its callbacks are posted. */
    val threadSwitcher: Any?

    /** Runs the request on the calling thread and returns its result. */
    fun execute(): Any?
}
