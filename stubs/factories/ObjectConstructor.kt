// Stand-in for Gson's internal ObjectConstructor (factories.ObjectConstructor): the real interface.
package factories

typealias ObjectConstructor = com.google.gson.internal.ObjectConstructor<Any?>
