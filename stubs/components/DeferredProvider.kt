// Stands in for the component library's optional provider (made-up name components.DeferredProvider): a provider that is set later,
// once (RunnableDispatcher kind 3); until then its delegate is UNSET and gives nothing.
package components

import inject.DeferredHandler
import inject.ValueProvider

class DeferredProvider<T>(@JvmField var handler: DeferredHandler<T>?, @JvmField var delegate: ValueProvider<T>) : ValueProvider<T> {
    override fun get(): T = delegate.get()

    companion object {
        @JvmField
        val UNSET: ValueProvider<Any?> = object : ValueProvider<Any?> {
            override fun get(): Any? = null
        }
    }
}
