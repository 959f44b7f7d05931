package com.melvoto.kt3.domainmodel.navigation.model

/**
 * The [KtNavArgs] interface is implemented by data/value classes which define the expected arguments for navigation to a [KtNavigationDestinationWithNavArgs].
 */
interface KtNavArgs
