/*
 * Wraps a component's factory so each creation shows up as a named trace section.
 */
package monitoring

import android.os.Trace
import components.Component
import components.InstanceFactory
import request.RequestTask

/** Makes [component]'s instance inside a system trace section named [name]. */
class TracedComponentFactory(
    val kind: Int,
    val name: String,
    val component: Component,
) : InstanceFactory<Any?> {
    override fun create(client: RequestTask): Any? {
        Trace.beginSection(name)
        // finally ends the section even when the factory throws, keeping begin and end calls
        // paired.
        try {
            return component.factory.create(client)
        } finally {
            Trace.endSection()
        }
    }
}
