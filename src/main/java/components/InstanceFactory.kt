/*
 * A fun interface, so a lambda can act as the factory.
 */
package components

import request.RequestTask

/** Makes a component's instance from the container that asks for it. */
fun interface InstanceFactory<T> {
    fun create(client: RequestTask): T
}
