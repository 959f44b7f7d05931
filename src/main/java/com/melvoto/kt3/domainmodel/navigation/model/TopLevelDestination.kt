package com.melvoto.kt3.domainmodel.navigation.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The [TopLevelDestination] interface is implemented by [KtNavigationDestination]s that are
 * top-level destinations shown with an icon and an icon text.
 */
interface TopLevelDestination : KtNavigationDestination {
    /**
     * The annotation goes on the getter so lint checks the value as a string resource id.
     */
    @get:StringRes
    val iconTextId: Int

    /**
     * Must be a drawable resource id.
     */
    @get:DrawableRes
    val iconId: Int
}
