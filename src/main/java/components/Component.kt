package components

/**
 * A registered component: its optional [name], the interfaces it provides, what it depends on, how
 * it is instantiated, its type, the [factory] that makes its instance and the events it publishes.
 */
class Component(
    val name: String?,
    val providedInterfaces: Set<Any?>,
    val dependencies: Set<Any?>,
    val instantiation: Int,
    val type: Int,
    val factory: InstanceFactory<Any?>,
    val publishedEvents: Set<Any?>,
)
