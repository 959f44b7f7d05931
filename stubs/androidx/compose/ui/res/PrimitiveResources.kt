// Stand-in for androidx.compose.ui.res's PrimitiveResources_androidKt: the app's dimensions.
@file:JvmName("PrimitiveResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

fun dimensionResource(id: Int): Dp {
    val resources = LocalContext.current.resources
    return Dp(resources.getDimension(id) / resources.displayMetrics.density)
}
