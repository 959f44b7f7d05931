// Stand-in for the SDK's value store of an annotation tool configuration, keyed by configuration key.
package com.pspdfkit.internal.annotations.configuration

class AnnotationProperties {
    private val values = LinkedHashMap<ConfigurationKey, Any>()

    fun put(key: ConfigurationKey, value: Any) {
        values[key] = value
    }

    fun get(key: ConfigurationKey): Any? = values[key]
}
