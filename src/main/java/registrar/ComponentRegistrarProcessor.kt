/*
 * Given one Firebase component registrar, returns the list of components to register for it.
 */
package registrar

import com.google.firebase.components.ComponentRegistrar

/** A class that rewrites the components a registrar lists before they are registered. */
interface ComponentRegistrarProcessor {
    fun processRegistrar(registrar: ComponentRegistrar): List<*>
}
