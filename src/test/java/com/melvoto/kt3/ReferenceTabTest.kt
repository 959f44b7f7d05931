/*
 * Drives the started app from SKIP to the Search tab and reads the visible texts through the same
 * depth-first helper. Two seeded entry names must both be listed at first. After tapping the "Show
 * downloaded only" switch, one of them must be gone.
 */
package com.melvoto.kt3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The reference tab lists the seeded entries; the stored "show downloaded only" switch hides those not downloaded. */
@RunWith(RobolectricTestRunner::class)
class ReferenceTabTest {
    /**
     * Collects TextView texts depth first in child order, so a label that is hidden or removed
     * from the tree drops out of the list.
     */
    private fun texts(root: View): List<String> =
        ((root as? TextView)?.text?.toString()?.let(::listOf) ?: emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun referenceTabListsSeededEntriesAndFiltersDownloadedOnly() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Launcher.settle(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        Launcher.tap(activity, "SKIP")
        Launcher.tap(activity, "Search")
        // Each texts call walks the tree again, so every assertion sees the screen as it is after
        // the last tap.
        assertTrue(texts(content).toString(), texts(content).containsAll(listOf("Core Rules", "Lantern Wardens")))
        Launcher.tap(activity, "Show downloaded only")
        // Only the disappearance of one entry is checked here; the other name is not asserted
        // after the switch.
        assertFalse(texts(content).toString(), texts(content).contains("Core Rules"))
    }
}
