// Stand-in for androidx.compose.ui.res's ColorResources_androidKt: the app's colours.
@file:JvmName("ColorResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

fun colorResource(id: Int): Color = Color(LocalContext.current.getColor(id))
