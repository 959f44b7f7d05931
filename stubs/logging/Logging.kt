// Stands in for Timber (under the made-up name logging.Logging): planted trees receive log lines.
package logging

object Logging {
    private val trees = ArrayList<Tree>()

    @JvmStatic
    fun plant(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    /** Timber's forest: a line logged here goes to every planted tree. */
    @JvmField
    val logger = Forest()

    /** The forest, as the callers that log plain lines reach it. */
    val instance: Forest get() = logger

    /** The forest, as the callers that tag their lines reach it. */
    val root: Forest get() = logger

    /** The planted trees. */
    val loggers: List<Tree> get() = synchronized(trees) { trees.toList() }

    @JvmStatic
    fun error(t: Throwable) = logger.error(t)

    /** Logs one line to every planted tree. */
    @JvmStatic
    fun logMessage(message: String) = logger.log(message)

    class Forest {
        fun log(message: String) {
            loggers.forEach { it.prepareLog(android.util.Log.ERROR, message) }
        }

        fun error(t: Throwable) {
            loggers.forEach { it.prepareLog(android.util.Log.ERROR, android.util.Log.getStackTraceString(t)) }
        }
    }

    abstract class Tree {
        /** The tag for the next line only (Timber.tag). */
        @JvmField
        val tag = ThreadLocal<String>()

        internal fun prepareLog(priority: Int, message: String) {
            val explicit = tag.get()
            tag.remove()
            log(priority, explicit, message)
        }

        abstract fun log(priority: Int, tag: String?, message: String)
    }

    open class DebugTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String) {
            // Falls back to a fixed tag; Timber's DebugTree derives one from the calling class and
            // splits long lines.
            android.util.Log.println(priority, tag ?: "Kt3", message)
        }
    }
}
