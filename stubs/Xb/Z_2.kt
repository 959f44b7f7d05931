// Stand-in for kotlinx-serialization's ObjectSerializer under its shrunk name (Xb.Z_2): a holds the
// annotations its descriptor carries.
package Xb

class Z_2(@JvmField val a: List<Annotation>)
