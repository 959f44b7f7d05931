// Stands in for Kotlin's read-only property delegate under a made-up name: the real kotlin.properties.ReadOnlyProperty.
package app.delegate

typealias PropertyReader<T, V> = kotlin.properties.ReadOnlyProperty<T, V>
