// Stand-in for androidx.compose.ui.res's PainterResources_androidKt: the app's drawables.
@file:JvmName("PainterResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.ui.graphics.painter.Painter

fun painterResource(id: Int): Painter = x0.b_2(id)
