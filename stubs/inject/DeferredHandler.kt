// Stands in for the component library's deferred handler (made-up name inject.DeferredHandler): told once a provider is available.
package inject

fun interface DeferredHandler<T> {
    fun handle(provider: ValueProvider<T>)
}
