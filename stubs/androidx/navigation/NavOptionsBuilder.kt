// Stands in for androidx.navigation.NavOptionsBuilder: pop-up, single-top and saved state options.
package androidx.navigation

open class NavOptionsBuilder {
    @JvmField var launchSingleTop: Boolean = false
    @JvmField var restoreState: Boolean = false
    @JvmField var popUpToId: Int = -1
    @JvmField var popUpToRoute: String? = null
    @JvmField var inclusive: Boolean = false
    @JvmField var saveState: Boolean = false

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToId = id
        popUpToRoute = null
        applyPopUp(popUpToBuilder)
    }

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        // A blank route is kept here, unlike the navigation library, which rejects a blank popUpTo
        // route with an IllegalArgumentException.
        popUpToRoute = route
        popUpToId = -1
        applyPopUp(popUpToBuilder)
    }

    private fun applyPopUp(popUpToBuilder: PopUpToBuilder.() -> Unit) {
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        inclusive = builder.inclusive
        saveState = builder.saveState
    }
}
