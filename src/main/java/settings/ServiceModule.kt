package settings

/**
 * One of the singleton component's modules; R8 merged it with other small classes, so [kind] tells
 * which one an instance is.
 */
class ServiceModule(@JvmField val kind: Int)
