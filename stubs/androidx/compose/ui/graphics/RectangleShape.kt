// Stand-in for androidx.compose.ui.graphics' RectangleShapeKt: the plain rectangle outline.
@file:JvmName("RectangleShapeKt")
package androidx.compose.ui.graphics

val RectangleShape: Shape = object : Shape {}
