// Stands in for the shrunk name (ua.x_2) of kotlin.reflect.KProperty, as a delegated property's handle.
package ua

/** A delegated property, known by its [name]. */
class x_2(val name: String)
