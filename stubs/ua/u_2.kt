// Stands in for the shrunk name (ua.u_2) of kotlin.reflect.KProperty, as a class member read by name.
package ua

typealias u_2 = kotlin.reflect.KProperty<*>
