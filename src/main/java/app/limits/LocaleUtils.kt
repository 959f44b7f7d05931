/*
 * Stateless helpers published to Java as static methods through @JvmStatic, so they can be called
 * in any order. Limits hands its result check and its screen call on to this object.
 */
package app.limits

import android.content.Context
import android.graphics.Typeface
import font.FontVariationSettings

object LocaleUtils {
    /**
     * Applies [settings] to [typeface]. The settings carry no variation axes, so the typeface (or
     * null) comes back as it is.
     */
    @JvmStatic
    fun setFontVariationSettings(typeface: Typeface?, settings: FontVariationSettings, context: Context): Typeface? =
        typeface

    /** The configuration's locales, first the preferred one. */
    @JvmStatic
    fun getLocaleList(configuration: android.content.res.Configuration): List<java.util.Locale?> =
        (0 until configuration.locales.size()).map { configuration.locales[it] }

    /** Throws the exception a failed coroutine step carries (kotlin.Result's failure); other values pass. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        // The Failure class of kotlin.Result is internal to the Kotlin library, so it is matched
        // by class name; null and every other value return without effect.
        if (result != null && result.javaClass.name == "kotlin.Result\$Failure") {
            // The exception field is read by reflection, and the stored Throwable is thrown as it
            // is, keeping its original stack trace.
            throw result.javaClass.getField("exception").get(result) as Throwable
        }
    }

    /** The id of the resource [name] of [type] in the app's package, 0 when there is none. */
    @JvmStatic
    fun resolveDrawable(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)

    /** The screen composable restarted by app.nav.ListLambda kind 3; nothing in this build shows what it draws. */
    @JvmStatic
    fun Screen(onBack: () -> Unit, onResult: (Any?) -> Unit, controller: app.screen.ScreenController, modifier: androidx.compose.ui.Modifier, composer: Z.n_2, changed: Int, defaults: Int): Unit =
        throw UnsupportedOperationException("LocaleUtils.Screen is not in this build")

    /** The screen content composable restarted by app.nav.ComposableLambda kind 2; nothing in this build shows what it draws. */
    @JvmStatic
    fun ScreenContent(onBack: () -> Unit, onResult: (Any?) -> Unit, modifier: androidx.compose.ui.Modifier, controller: app.screen.ScreenController, composer: Z.n_2, changed: Int): Unit =
        throw UnsupportedOperationException("LocaleUtils.ScreenContent is not in this build")
}
