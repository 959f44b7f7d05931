package wrapper

/** A DAO handed on by the component, merged by R8 with other wrappers ([kind] tells which). */
class DaoWrapper(@JvmField val kind: Int, @JvmField val dao: Any)
