/*
 * Starts MainActivity through Robolectric's full lifecycle and lets Launcher.settle run before any
 * check. It requires the seeding result held by the activity's view model to be a success. It then
 * taps SKIP and expects the four tab labels in the order they first appear in the view tree.
 */
package com.melvoto.kt3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The real start: the manifest's KtApplication builds its component, MainActivity its view models and content. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    /**
     * Walks the tree depth first. A TextView gives its own text and a ViewGroup gives its
     * children's texts in child order, so the list follows layout order and keeps repeats.
     */
    private fun texts(root: View): List<String> =
        ((root as? TextView)?.text?.toString()?.let(::listOf) ?: emptyList()) +
            ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: emptyList())

    @Test
    fun startScreenThenSkipShowsTheFourTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is KtApplication)
        Launcher.settle(activity)
        val seeding = activity.viewModelLazy.value.seeding.value
        // seeding is null until a result is stored, and the !! then fails the test; the Result's
        // toString is the failure message.
        assertTrue(seeding.toString(), seeding!!.isSuccess)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(texts(content).toString(), texts(content).contains("SKIP"))
        Launcher.tap(activity, "SKIP")
        // distinct keeps the first occurrence of each label and filter drops all other text, so
        // only the order of first appearance is checked.
        assertEquals(listOf("Search", "Saved", "Settings", "Menu"), texts(content).distinct().filter { it in listOf("Search", "Saved", "Settings", "Menu") })
    }
}
