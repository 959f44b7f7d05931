// Stands in for the component library's completer (made-up name tasks.ServiceAdapter): the task a submitted callable completes
// (RunnableDispatcher kind 24).
package tasks

class ServiceAdapter(@JvmField val task: Any?)
