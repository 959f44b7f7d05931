// Stand-in for a shrunk class (C0.c_2) that R8 merged from several: W is Dagger's null check of a
// provided value; H is material's Divider (the
// static a caches the built search icon); i0 and j0 are Room's getColumnIndex and
// getColumnIndexOrThrow; S is kotlinx-serialization's buildSerialDescriptor; K0 is
// foundation's CornerRadius shrink of a border.
package C0

import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.sqlite.SQLiteStatement

object c_2 {
    @JvmField
    var a: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Divider(modifier, color, thickness, startIndent) */
    @JvmStatic
    fun H(modifier: l0.q_2, color: Long, thickness: Float, startIndent: Float, composer: Z.n_2, changed: Int) =
        Divider(modifier, Color(color.toULong()), Dp(thickness), Dp(startIndent))

    @JvmStatic
    fun i0(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)

    @JvmStatic
    fun j0(statement: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndexOrThrow(statement, name)

    /** Dagger's check that a binding did not provide null. */
    @JvmStatic
    fun W(value: Any?) {
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    @JvmStatic
    fun S(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<Vb.g_2>,
        builder: (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) -> Unit,
    ) = kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters, builder = builder)

    /** Both radii of the packed [radius] less [value], not below 0. */
    @JvmStatic
    fun K0(value: Float, radius: Long): Long = app.ui.shape.RadiusMath.shrink(value, radius)
}
