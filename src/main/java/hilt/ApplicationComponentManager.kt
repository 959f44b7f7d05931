/*
 * Builds one component lazily and returns that same instance on every later call.
 */
package hilt

import dagger.hilt.internal.GeneratedComponentManager

/**
 * Holds the application's singleton component, created once from [componentCreator] on first
 * request.
 */
class ApplicationComponentManager<T : Any>(private val componentCreator: () -> T) : GeneratedComponentManager<T> {
    @Volatile
    private var component: T? = null
    private val lock = Any()

    override fun generatedComponent(): T {
        // Rechecked under the lock so racing first calls create only one component; volatile lets
        // later calls skip the lock, and a throwing creator stores nothing, so the next call
        // retries.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = componentCreator()
                }
            }
        }
        return component!!
    }
}
