// Stands in for the data-transport library's forced sender task (made-up name sender.ForcedSendTask): the transport whose events are
// sent at once.
package sender

class ForcedSendTask(@JvmField val transport: Any?)
