// Stand-in for kotlinx.serialization's ObjectSerializer under a made-up name: the object it serializes.
package builtins

class SingletonSerializer(@JvmField val serialName: String, @JvmField val objectInstance: Any)
