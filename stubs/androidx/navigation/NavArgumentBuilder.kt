// Stands in for androidx.navigation.NavArgumentBuilder.
package androidx.navigation

class NavArgumentBuilder {
    /**
     * The type is not inferred from defaultValue here, unlike the library.
     */
    var type: NavType<*> = NavType.StringType
    var nullable: Boolean = false
    var defaultValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun build(): NavArgument = NavArgument(type as NavType<Any?>, nullable, defaultValue)
}
