// Stands in for the data-transport library's transport (TransportImpl, made-up name transport.EventTransport): the context its events
// are sent under.
package transport

class EventTransport(@JvmField val context: EventContext)
