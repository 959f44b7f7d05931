// Stand-in for androidx.appcompat.app.AppCompatDelegate: the app's locales for the activities alive
// (AppCompat needs resources aapt cannot link).
package androidx.appcompat.app

import android.app.Activity
import android.app.LocaleManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.lang.ref.WeakReference

abstract class AppCompatDelegate {
    companion object {
        private val activeActivities = ArrayList<WeakReference<Activity>>()

        internal fun addActive(activity: Activity) = synchronized(activeActivities) { activeActivities.add(WeakReference(activity)) }

        internal fun removeActive(activity: Activity) = synchronized(activeActivities) { activeActivities.removeAll { it.get() == null || it.get() === activity } }

        internal fun active(): List<Activity> = synchronized(activeActivities) { activeActivities.mapNotNull { it.get() } }
    }
}

// The last one started; the host may keep activities of earlier applications alive.
internal fun localeManager(): LocaleManager? =
    AppCompatDelegate.active().lastOrNull()?.getSystemService(LocaleManager::class.java)

/**
 * From API 33 the list goes to the platform's locale manager; the platform then applies the new
 * configuration and recreates the activities, which the host leaves undone, so it is done here.
 */
internal fun applyLocales(localeManager: LocaleManager, list: LocaleList) {
    localeManager.applicationLocales = list
    applyConfiguration(list)
}

internal fun applyConfiguration(list: LocaleList) {
    val context = AppCompatDelegate.active().lastOrNull() ?: return
    // An empty list changes nothing here, so resources and activities keep the previous locales.
    // AppCompat takes an empty list as a return to the system locales.
    if (list.isEmpty) return
    LocaleList.setDefault(list)
    for (resources in listOf(Resources.getSystem(), context.applicationContext.resources)) {
        val configuration = Configuration(resources.configuration)
        configuration.setLocales(list)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
    AppCompatDelegate.active().filter { it.application === context.application }.forEach { it.recreate() }
}
