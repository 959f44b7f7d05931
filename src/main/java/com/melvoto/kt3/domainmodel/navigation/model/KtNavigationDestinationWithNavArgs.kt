package com.melvoto.kt3.domainmodel.navigation.model

/**
 * The [KtNavigationDestinationWithNavArgs] interface extends the standard [KtNavigationDestination] interface with nav arguments.
 */
interface KtNavigationDestinationWithNavArgs<T : KtNavArgs> : KtNavigationDestination {
    /**
     * Typed by T so each destination exposes exactly the argument class it expects when navigated
     * to.
     */
    val navArgs: T
}
