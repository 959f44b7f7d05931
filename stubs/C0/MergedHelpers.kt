// The static helpers of the shrunk class C0.c_2 (which R8 merged from several), written in Kotlin: W is Dagger's
// null check of a provided value; H is material's Divider; i0 and j0 are Room's getColumnIndex and
// getColumnIndexOrThrow; S is kotlinx-serialization's buildSerialDescriptor; K0 is foundation's CornerRadius
// shrink of a border. C0.c_2 hands its statics on to them.
package C0

import androidx.compose.material.Divider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.sqlite.SQLiteStatement

object MergedHelpers {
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

    /** buildSerialDescriptor with no elements: the descriptor of an object named serialName. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
    @JvmStatic
    fun T(serialName: String, kind: kotlinx.serialization.descriptors.SerialKind, typeParameters: Array<Vb.g_2>): Vb.g_2 =
        object : Vb.g_2, kotlinx.serialization.descriptors.SerialDescriptor by
            kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters) {}

    /** Both radii of the packed [radius] less [value], not below 0. */
    @JvmStatic
    fun K0(value: Float, radius: Long): Long = app.ui.shape.RadiusMath.shrink(value, radius)
}
