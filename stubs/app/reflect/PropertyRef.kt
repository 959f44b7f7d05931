// Stands in for Kotlin's property reference under a made-up name: the real kotlin.reflect.KProperty.
package app.reflect

typealias PropertyRef<V> = kotlin.reflect.KProperty<V>
