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

val LocalConfiguration: ProvidableCompositionLocal<Configuration> =
    staticCompositionLocalOf { error("CompositionLocal LocalConfiguration not present") }

val LocalDensity: ProvidableCompositionLocal<Density> =
    staticCompositionLocalOf { error("CompositionLocal LocalDensity not present") }
