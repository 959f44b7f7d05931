// Stands in for Timber (under the made-up name logging.Logging): planted trees receive log lines.
package logging

object Logging {
    private val trees = ArrayList<Tree>()

    @JvmStatic
    fun plant(tree: Tree) {
        synchronized(trees) { trees.add(tree) }
    }

    abstract class Tree {
        abstract fun log(priority: Int, tag: String?, message: String)
    }

    open class DebugTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String) {
            android.util.Log.println(priority, tag ?: "Kt3", message)
        }
    }
}
