package com.melvoto.kt3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tabs: a kill team opens its categories and a category the viewer; packs are listed by season; the menu's items. */
@RunWith(RobolectricTestRunner::class)
class EntryScreensTest {
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        Launcher.settle(it)
        Launcher.tap(it, "SKIP")
    }

    private fun lines(activity: MainActivity): List<String> = Launcher.screen(activity).lines().map { it.trim() }

    @Test
    fun killTeamOpensItsCategoriesAndACategoryOpensTheViewer() {
        val activity = start()
        Launcher.tap(activity, "Lantern Wardens")
        assertTrue(lines(activity).containsAll(listOf("Lantern Wardens", "Datacards", "Equipment", "Supplementary information")))
        Launcher.tap(activity, "Equipment")
        // The viewer's view model reads the title from the route's arguments; the file is not downloaded.
        assertEquals(listOf("Equipment", "The document could not be opened."), lines(activity).take(2))
        Launcher.tap(activity, "Back")
        Launcher.tap(activity, "Back")
        assertTrue(lines(activity).contains("Core Rules"))
    }

    @Test
    fun missionPacksAreGroupedBySeasonAndOpenTheirScreen() {
        val activity = start()
        Launcher.tap(activity, "Settings")
        val screen = lines(activity)
        assertEquals(screen.indexOf("Season One") + 1, screen.indexOf("Harbour"))
        Launcher.tap(activity, "Harbour")
        assertEquals(listOf("Back", "Harbour"), lines(activity).take(2))
    }

    @Test
    fun menuReportAProblemOpensTheMailChooser() {
        val activity = start()
        Launcher.tap(activity, "Menu")
        Launcher.tap(activity, "Report a problem")
        Launcher.settle(activity)
        assertEquals(android.content.Intent.ACTION_CHOOSER, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.action)
    }
}
