package service

/** A service binding over one of the component's modules, merged by R8 ([kind] tells which). */
class ServiceHandle(@JvmField val kind: Int, @JvmField val module: Any)
