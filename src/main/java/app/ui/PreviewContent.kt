/*
 * Holds nine small composable bodies in one class and picks one by the kind given to the
 * constructor; the companion keeps one shared instance per kind. invoke takes the composer as its
 * first argument and the changed flags as its second, and runs the same early-exit test in every
 * branch. It then emits the body for its kind: sample text, a column with a title and a subtitle,
 * nothing, an image from a.a_2.E, a plain "Item 1" label, two vector paths built once and kept in
 * shared fields, or a transformed image. Every branch returns aa.A_2.a.
 */
package app.ui

import I0.b0_2
import T0.J_2
import V.P_2
import V.q1_2
import Z.B0_2
import Z.V0_2
import Z.l0_2
import s0.U_2
import ui.theme.Dimens
import ui.theme.TextStyles

/**
 * kind is fixed for the instance's life. Values 0 to 7 have their own branch, and any other value,
 * including 8 and negatives, falls into the else branch.
 */
class PreviewContent(@JvmField val kind: Int) : na.n_2<Any?, Any?, Any?> {

    /**
     * A wrong argument type fails with a ClassCastException at the first cast. The flag test keeps
     * only the low two bits, so o1 = 2 or 6 consults A(), while 0, 1 or 3 always runs the body.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val emptyModifier = l0.n_2.b
        val unit = aa.A_2.a
        when (kind) {
            // Kinds 0 and 1 make the same call to TextContent with the same text and a value from
            // g1.e_2(Dimens.smallPadding), so their output is identical.
            0 -> {
                val composer = o as Z.n_2
                // Skip when nothing changed and the composer allows skipping
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return unit
                    }
                }
                val content = TextContent
                val size = Dimens.smallPadding
                content.invoke("Lorem Ipsum", g1.e_2(size), composer, 438)
                return unit
            }
            1 -> {
                val composer = o as Z.n_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return unit
                    }
                }
                val content = TextContent
                val size = Dimens.smallPadding
                content.invoke("Lorem Ipsum", g1.e_2(size), composer, 438)
                return unit
            }
            // Kind 2 opens a node with the policy from F.v_2.a on an empty modifier and emits two
            // texts inside it, in the same W, node, setter and u2.a_2.m order used elsewhere in
            // this package.
            2 -> {
                val composer = o as Z.n_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return unit
                    }
                }
                val composerImpl = composer as Z.r
                composerImpl.W(-483455358)
                val columnPolicy = F.v_2.a(F.k.c, l0.b_2.m, composerImpl, 0)
                composerImpl.W(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap: l0_2 = composerImpl.n()
                val nodeFactory = K0.j_2.b
                val content = b0_2.i(emptyModifier)
                if (composerImpl.a !is Z.e_2<*>) {
                    Z.d_2.K()
                    throw NullPointerException()
                }
                composerImpl.Z()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.i0()
                }
                Z.d_2.W(composerImpl, columnPolicy, K0.j_2.f)
                Z.d_2.W(composerImpl, localMap, K0.j_2.e)
                val setCompositeKeyHash = K0.j_2.g
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    y.a_2.i(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                u2.a_2.m(0, content, B0_2(composerImpl), composerImpl, 2058660585)
                // The title takes the shared label style from TextStyles. The subtitle below
                // ignores it, so changes to appTypography reach the subtitle only through
                // titleFontFamily.
                val titleStyle = with(TextStyles) { appTypography.labelTextStyle }
                val color = s0.u_2.e
                q1_2.b("Title", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composerImpl, 390, 0, 65530)
                val fontFamily = TextStyles.titleFontFamily
                val fontWeight = Y0.A_2.f
                val fontSize = d0.j_2.I(12)
                val lineHeight = d0.j_2.I(18)
                // The subtitle's J_2 is assembled from titleFontFamily, Y0.A_2.f, Y0.w_2(1), and
                // the values 12, 18 and 0.24 converted by d0.j_2. Both texts use color s0.u_2.e.
                val letterSpacing = d0.j_2.H(0.24)
                q1_2.b("Subtitle", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        J_2(0L, fontSize, fontWeight, Y0.w_2(1), fontFamily, letterSpacing, 0, lineHeight, 16645969),
                        composerImpl, 390, 0, 65530)
                // This closes what the W calls and u2.a_2.m opened above, so it must stay after
                // the last child of the column.
                u2.a_2.o(composerImpl, false, true, false, false)
                return unit
            }
            // Kind 3 emits nothing. It returns unit whether or not P() ran, and it is the one
            // branch without an early return inside the flag check.
            3 -> {
                val composer = o as Z.n_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                    }
                }
                return unit
            }
            4 -> {
                val composer = o as Z.n_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return unit
                    }
                }
                // The painter comes from a.a_2.E for a fixed id and is passed with tint s0.u_2.e
                // and no modifier.
                P_2.a(a.a_2.E(2131230889, composer, 0), null, null, s0.u_2.e, composer, 3120, 4)
                return unit
            }
            5 -> {
                val composer = o as Z.n_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return unit
                    }
                }
                // Only the text "Item 1" is given; every other argument is zero or null.
                q1_2.b("Item 1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070)
                return unit
            }
            6 -> {
                val composer = o as Z.n_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return unit
                    }
                }
                // C0.c_2.a is shared by all instances. The first kind 6 call builds the path and
                // stores it, and every later call, from any instance, reuses the stored value.
                var icon = C0.c_2.a
                // Build the icon once and cache it
                if (icon == null) {
                    // Steps go into nodes in the order written, mixing direct path calls with
                    // nodes.add, so moving any line changes the resulting path. defaultFillType is
                    // read but never passed on.
                    val builder = y0.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = y0.G_2.a
                    val fill = U_2(s0.u_2.b)
                    val path = V0_2(2, false)
                    path.e(15.5f, 14.0f)
                    val nodes = path.a
                    nodes.add(y0.t_2(-0.79f))
                    nodes.add(y0.u_2(-0.28f, -0.27f))
                    nodes.add(y0.k(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f))
                    nodes.add(y0.k(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f))
                    path.f(3.0f, 5.91f, 3.0f, 9.5f)
                    path.f(5.91f, 16.0f, 9.5f, 16.0f)
                    nodes.add(y0.s_2(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f))
                    nodes.add(y0.u_2(0.27f, 0.28f))
                    nodes.add(y0.z_2(0.79f))
                    nodes.add(y0.u_2(5.0f, 4.99f))
                    path.d(20.49f, 19.0f)
                    nodes.add(y0.u_2(-4.99f, -5.0f))
                    path.c()
                    path.e(9.5f, 14.0f)
                    nodes.add(y0.k(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f))
                    path.f(7.01f, 5.0f, 9.5f, 5.0f)
                    path.f(14.0f, 7.01f, 14.0f, 9.5f)
                    path.f(11.99f, 14.0f, 9.5f, 14.0f)
                    path.c()
                    // The finished nodes and the fill made from s0.u_2.b are handed to y0.e_2.a
                    // before builder.b() produces the value that is both stored and shown.
                    y0.e_2.a(builder, nodes, fill)
                    icon = builder.b()
                    C0.c_2.a = icon
                }
                // The icon is passed with null as the second argument and tint s0.u_2.e.
                P_2.b(icon, null, null, s0.u_2.e, composer, 3120, 4)
                return unit
            }
            7 -> {
                val composer = o as Z.n_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return unit
                    }
                }
                // Kind 7 sizes an empty modifier to 24 with d_2.c and passes it with -180.0f to
                // e1.n_2.A. The result goes to P_2.a along with the painter from a.a_2.E and tint
                // s0.u_2.e.
                val painter = a.a_2.E(2131230885, composer, 0)
                val tint = s0.u_2.e
                P_2.a(painter, null,
                        e1.n_2.A(androidx.compose.foundation.layout.d_2.c(emptyModifier, 24f), -180.0f), tint,
                        composer, 3120, 0)
                return unit
            }
            else -> {
                val composer = o as Z.n_2
                if (((o1 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Z.r
                    if (composerImpl.A()) {
                        composerImpl.P()
                        return unit
                    }
                }
                // Like kind 6, this branch builds its path only while ic.g_2.d is null and keeps
                // the result there for every later call.
                var icon = ic.g_2.d
                // Build the icon once and cache it
                if (icon == null) {
                    val builder = y0.e_2("Outlined.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = y0.G_2.a
                    val fill = U_2(s0.u_2.b)
                    val path = V0_2(2, false)
                    path.e(12.0f, 8.0f)
                    val nodes = path.a
                    // Three runs start at x 12 and y 8, 10 and 16. The second and third use
                    // identical relative steps and differ only in their start. The first uses the
                    // same steps with signs flipped and reversed order.
                    nodes.add(y0.s_2(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f))
                    path.g(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.g(-2.0f, 0.9f, -2.0f, 2.0f)
                    path.g(0.9f, 2.0f, 2.0f, 2.0f)
                    path.c()
                    path.e(12.0f, 10.0f)
                    nodes.add(y0.s_2(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f))
                    path.g(0.9f, 2.0f, 2.0f, 2.0f)
                    path.g(2.0f, -0.9f, 2.0f, -2.0f)
                    path.g(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.c()
                    path.e(12.0f, 16.0f)
                    nodes.add(y0.s_2(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f))
                    path.g(0.9f, 2.0f, 2.0f, 2.0f)
                    path.g(2.0f, -0.9f, 2.0f, -2.0f)
                    path.g(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.c()
                    y0.e_2.a(builder, nodes, fill)
                    icon = builder.b()
                    ic.g_2.d = icon
                }
                // Unlike kind 6, the second argument here is a string from ec.a_2.Y for a fixed id
                // instead of null.
                P_2.b(icon, ec.a_2.Y(composer, 2131951764), null, s0.u_2.e, composer, 3072, 4)
                return unit
            }
        }
    }

    /**
     * There is one instance for each kind from 0 to 8. invoke reads no state but kind and the
     * shared icon fields, so these instances can be reused by any caller.
     */
    companion object {
        /* -------------------- LOREM IPSUM PREVIEW -------------------- */
        @JvmField
        val LoremPreview = PreviewContent(0)

        @JvmField
        val LoremPreviewAlt = PreviewContent(1)

        /* -------------------- TITLE ROW PREVIEW -------------------- */
        @JvmField
        val TitlePreview = PreviewContent(2)

        /* -------------------- EMPTY PLACEHOLDER PREVIEW -------------------- */
        @JvmField
        val EmptyPreview = PreviewContent(3)

        /* -------------------- IMAGE PLACEHOLDER PREVIEW -------------------- */
        @JvmField
        val ImagePreview = PreviewContent(4)

        /* -------------------- ITEM PREVIEW -------------------- */
        @JvmField
        val ItemPreview = PreviewContent(5)

        /* -------------------- VECTOR ICON PREVIEW -------------------- */
        @JvmField
        val SearchIconPreview = PreviewContent(6)

        /* -------------------- ROTATED IMAGE PREVIEW -------------------- */
        @JvmField
        val RotatedImagePreview = PreviewContent(7)

        /* -------------------- MORE VERT ICON PREVIEW -------------------- */
        @JvmField
        val MoreIconPreview = PreviewContent(8)
    }
}
