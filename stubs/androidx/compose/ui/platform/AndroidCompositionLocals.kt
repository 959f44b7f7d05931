// Stand-in for androidx.compose.ui.platform's AndroidCompositionLocals: the Android values a
// composition reads; the composition's root view provides them.
@file:JvmName("AndroidCompositionLocals_androidKt")
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density

val LocalContext: ProvidableCompositionLocal<Context> =
    staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

/**
 * This is static here, while Compose's LocalConfiguration is a compositionLocalOf.
 */
val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    staticCompositionLocalOf { error("CompositionLocal LocalConfiguration not present") }

val LocalDensity: ProvidableCompositionLocal<Density> =
    staticCompositionLocalOf { error("CompositionLocal LocalDensity not present") }

/** Provides the Android values of [view] (its context, configuration and density) to [content]. */
fun ProvideAndroidCompositionLocals(view: android.view.View, content: @androidx.compose.runtime.Composable () -> Unit) {
    // Only these three locals are provided here, while Compose also provides LocalView,
    // LocalLifecycleOwner and others.
    val context = view.context
    val configuration = context.resources.configuration
    androidx.compose.runtime.CompositionLocalProvider(
        LocalContext provides context,
        LocalConfiguration provides configuration,
        LocalDensity provides Density(context.resources.displayMetrics.density, configuration.fontScale),
        content = content,
    )
}
