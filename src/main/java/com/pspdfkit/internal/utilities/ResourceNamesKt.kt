/*
 * Maps each resource ID to its entry name and returns the list's toString form, for example
 * "[icon, label]".
 */
package com.pspdfkit.internal.utilities

import android.content.Context

internal fun resourceEntryNames(resources: List<Int>, context: Context): String {
    return "" + resources.map { context.resources.getResourceEntryName(it) }
}
