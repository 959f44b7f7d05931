// Stands in for the component library's settable task (made-up name executors.SettableTask): a future completed from outside.
package executors

import java.util.concurrent.CompletableFuture

class SettableTask : CompletableFuture<Any?>() {
    fun setResult(result: Any?) {
        complete(result)
    }

    fun setException(exception: Exception) {
        completeExceptionally(exception)
    }
}
