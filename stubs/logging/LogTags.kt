// Stands in for the data-transport library's log tags (made-up name logging.LogTags): every tag of the runtime has its prefix.
package logging

object LogTags {
    @JvmStatic
    fun tag(name: String): String = "TRuntime.$name"
}
