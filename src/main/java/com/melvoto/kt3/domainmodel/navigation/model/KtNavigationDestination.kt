package com.melvoto.kt3.domainmodel.navigation.model

/**
 * The [KtNavigationDestination] interface is implemented by all navigation destinations.
 */
interface KtNavigationDestination {
    /**
     * The identifier of this destination.
     */
    val destinationId: String

    /**
     * The route to navigate to this destination.
     */
    val route: String

    /**
     * Returns null by default, so destinations that build no navigation route need not override
     * this; the parent may be null for a root destination.
     */
    fun createNavigationRoute(parent: KtNavigationDestination?): String? = null

    // Prefixes the destination id with the parent and a '/' when a parent is given.
    fun fullyQualifiedDestination(parent: String? = null): String = "${parent?.plus("/") ?: ""}${destinationId}"

    // Prefixes the route with the parent and a '/' when a parent is given.
    fun fullyQualifiedRoute(parent: String? = null): String = "${parent?.plus("/") ?: ""}${route}"
}
