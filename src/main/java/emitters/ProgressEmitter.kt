/*
 * onNext takes Any, so receivers cast each progress value themselves.
 */
package emitters

/** Where a running job sends its progress, its end or its failure. */
interface ProgressEmitter {
    fun onNext(value: Any)
    fun onComplete()
    fun onError(error: Throwable)
}
