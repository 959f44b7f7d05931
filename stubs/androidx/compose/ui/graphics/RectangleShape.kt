// Stand-in for androidx.compose.ui.graphics' RectangleShapeKt: the plain rectangle outline.
@file:JvmName("RectangleShapeKt")
package androidx.compose.ui.graphics

val RectangleShape: Shape = object : Shape {
    override fun a(size: Long, layoutDirection: ui.density.LayoutDirection, density: androidx.compose.ui.unit.Density): Outline =
        s0.H_2(r0.d_2(0f, 0f, r0.f_2.d(size), r0.f_2.b(size)))
}
