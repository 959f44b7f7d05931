// Stand-in for Gson's internal ObjectConstructor under another made-up name (factory.ObjectFactory): the real interface.
package factory

typealias ObjectFactory = com.google.gson.internal.ObjectConstructor<Any>
