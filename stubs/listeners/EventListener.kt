// Stand-in for a library listener interface (listeners.EventListener) that app.data.dao.UiUtils
// implements; the first commit calls none of its members.
package listeners

interface EventListener
