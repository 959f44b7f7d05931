// Stands in for the component library's lazy set (made-up name components.ProviderSet): the values of its providers, made on first
// get; a provider added before that waits in pendingProviders (RunnableDispatcher kind 4).
package components

import inject.ValueProvider

class ProviderSet<T>(providers: Collection<ValueProvider<T>>) : ValueProvider<Set<T>> {
    @Volatile
    @JvmField
    var values: MutableSet<T>? = null

    @JvmField
    val pendingProviders: MutableSet<ValueProvider<T>> = LinkedHashSet(providers)

    override fun get(): Set<T> {
        synchronized(this) {
            if (values == null) {
                values = LinkedHashSet<T>().also { set -> pendingProviders.forEach { set.add(it.get()) } }
                pendingProviders.clear()
            }
            return values!!
        }
    }
}
