// Stand-in for Resources.getIdentifier under a made-up name (the AppUtils.getResourceId one).
package resources

object ResourceLookup {
    @JvmStatic
    fun identifierOf(context: android.content.Context, name: String, type: String): Int =
        app.util.AppUtils.getResourceId(context, name, type)
}
