/*
 * Packs many unrelated conversions behind one Function1, chosen by an integer kind fixed at
 * construction. Each call first casts the argument to the type that kind expects, then runs the
 * matching conversion. The conversions cover JSON builder settings, SQL fragment text, a schema
 * version query, line drawing, serializer lookup and JSON entry printing. The remaining kinds
 * forward the cast value to external helpers. Kinds used only for their effect return Unit, and
 * any kind above 28 or below 0 takes the else branches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.seed

import android.graphics.PointF
import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import com.melvoto.kt3.data.database.entity.SeedEntity
import events.Event
import items.Item
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull
import lambdas.ValueSupplier
import nodes.Node
import records.Record
import theme.LineColor

/** Applies one of several small conversions, chosen by [kind], to the given value. */
@OptIn(InternalSerializationApi::class)
class ValueMapper(val kind: Int) : Function1<Any?, Any?> {
    @Override
    override fun invoke(value: Any?): Any? {
        val unit = Unit
        // Casting before acting means a wrong argument type fails before any side effect. Kinds
        // cast to a nullable type accept null, the rest throw on null, and kind 9 passes the value
        // through untouched.
        val typed = when (kind) {
            0 -> value as JsonBuilder
            1 -> value as SeedEntity
            2 -> value as String
            3 -> value as String
            4 -> value as ua.u_2
            5 -> value as SQLiteConnection
            6 -> value as SemanticsPropertyReceiver
            7 -> value as DrawScope
            8 -> value as CoroutineContext.Element?
            9 -> value
            10 -> value as Item
            11 -> value as KClass<*>
            12 -> value as KClass<*>
            13 -> value as Node?
            14 -> value as Record?
            15 -> value as ClassSerialDescriptorBuilder
            16 -> value as ClassSerialDescriptorBuilder
            17 -> value as Map.Entry<*, *>
            18 -> value as Event
            19 -> value as ua.s_2
            20 -> value as ua.s_2
            21 -> value as ua.s_2
            22 -> value as JsonBuilder?
            23 -> value as PointF?
            24 -> value as Boolean?
            25 -> value as Boolean?
            26 -> value as List<*>?
            27 -> value as List<*>?
            28 -> value as View?
            else -> value as View?
        }
        when (kind) {
            0 -> {
                val builder = typed as JsonBuilder
                // These settings make the resulting Json skip fields it has no property for and
                // accept relaxed syntax.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                return unit
            }
            1 -> {
                // Wraps the identifier in single quotes, so an identifier seeds becomes 'seeds'.
                return "'${(typed as SeedEntity).identifier}'"
            }
            2 -> {
                val str = typed as String
                // For the column name, this yields 'name' = excluded.'name', the SQLite upsert
                // form that takes the value from the conflicting row.
                return "'$str' = excluded.'$str'"
            }
            3 -> {
                // The string is ignored; every input maps to a single bound-parameter placeholder.
                return "?"
            }
            4 -> {
                // Quotes the value's name the same way as kind 1.
                return "'${(typed as ua.u_2).name}'"
            }
            5 -> {
                val connection = typed as SQLiteConnection
                // Returns null when the metadata table has no row or the column is NULL. Otherwise
                // the Long is narrowed with toInt, so 5 stays 5 but 4294967297 becomes 1.
                val _prepare = connection.prepare("SELECT dataVersion FROM metadata")
                try {
                    if (_prepare.step() && !_prepare.isNull(0)) {
                        return Integer.valueOf(_prepare.getLong(0).toInt())
                    }
                    return null
                } finally {
                    // The finally block closes the statement on both return paths and on any
                    // exception from step or getLong.
                    _prepare.close()
                }
            }
            6 -> {
                R0.r.a.a(typed as SemanticsPropertyReceiver, java.lang.Boolean.TRUE)
                return unit
            }
            7 -> {
                val drawScope = typed as DrawScope
                // Draws a line just below the bottom edge of the content.
                with(drawScope) {
                    val color = LineColor
                    val height = size.height
                    val strokeWidth = 3.dp
                    val halfStroke = strokeWidth / 2
                    // The line's centre sits half a stroke below the bottom. At density 2, the 3dp
                    // stroke is 6px and half is 3px, so with a height of 100 the line runs at y
                    // 103 and covers y 100 to 106.
                    val start = Offset(0.0f, halfStroke.toPx() + height)
                    val width = size.width
                    val height2 = size.height
                    drawLine(color, start, Offset(width, halfStroke.toPx() + height2), strokeWidth.toPx())
                }
                return unit
            }
            8 -> {
                val element = typed as CoroutineContext.Element?
                return if (element is Ib.z_2) element else null
            }
            9 -> {
                return typed
            }
            10 -> {
                return (typed as Item).id
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = typed as KClass<Any>
                // serializerOrNull returns null when no serializer can be found for the class.
                // Interfaces then fall back to a polymorphic serializer, and other classes give
                // null.
                var serializer: KSerializer<Any>? = kClass.serializerOrNull()
                if (serializer == null) {
                    serializer = if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                }
                return serializer
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val kClass = typed as KClass<Any>
                var serializer: KSerializer<Any>? = kClass.serializerOrNull()
                if (serializer == null) {
                    serializer = if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                }
                // Same lookup as kind 11, but the result is wrapped so that it also encodes and
                // decodes null values.
                return if (serializer != null) serializer.nullable else null
            }
            13 -> {
                // Only the cast has an effect here: a non-Node argument throws, and otherwise Unit
                // is returned.
                typed as Node?
                return unit
            }
            14 -> {
                return typed as Record?
            }
            15 -> {
                typed as ClassSerialDescriptorBuilder
                return unit
            }
            16 -> {
                val builder = typed as ClassSerialDescriptorBuilder
                // The call order fixes the element indices 0 to 4 in the built descriptor, each
                // tied to its own ValueSupplier kind, 15 through 19.
                builder.element(
                    "JsonPrimitive",
                    Yb.p_2(ValueSupplier(15)),
                )
                builder.element(
                    "JsonNull",
                    Yb.p_2(ValueSupplier(16)),
                )
                builder.element(
                    "JsonLiteral",
                    Yb.p_2(ValueSupplier(17)),
                )
                builder.element(
                    "JsonObject",
                    Yb.p_2(ValueSupplier(18)),
                )
                builder.element(
                    "JsonArray",
                    Yb.p_2(ValueSupplier(19)),
                )
                return unit
            }
            17 -> {
                val entry = typed as Map.Entry<*, *>
                val actual = entry.key as String
                val actual2 = entry.value as JsonElement
                val sb = StringBuilder()
                // printQuoted adds double quotes and escapes the key, so key a with value 1 gives
                // "a":1, and the value is rendered by its own toString.
                sb.printQuoted(actual)
                sb.append(':')
                sb.append(actual2)
                return sb.toString()
            }
            18 -> {
                typed as Event
                return unit
            }
            19 -> {
                // Kinds 19 to 21 delegate column name, placeholder and assignment text for the
                // same value to SeedEntity helpers.
                return SeedEntity.toColumnName(typed as ua.s_2)
            }
            20 -> {
                return SeedEntity.toPlaceholder(typed as ua.s_2)
            }
            21 -> {
                return SeedEntity.toAssignment(typed as ua.s_2)
            }
            22 -> {
                // Kinds 22 and above forward the cast value to external helper functions and
                // return their result unchanged.
                return com.pspdfkit.internal.contentediting.b_2.b(typed as JsonBuilder?)
            }
            23 -> {
                return com.pspdfkit.internal.document.processor.b_2.w(typed as PointF?)
            }
            24 -> {
                return com.pspdfkit.internal.jetpack.compose.a_2.u(typed as Boolean?)
            }
            25 -> {
                return com.pspdfkit.internal.jetpack.compose.b_2.b(typed as Boolean?)
            }
            26 -> {
                return com.pspdfkit.internal.ui.contentediting.a_2.c(typed as List<*>?)
            }
            27 -> {
                return com.pspdfkit.internal.ui.contentediting.a_2.d(typed as List<*>?)
            }
            28 -> {
                return com.pspdfkit.internal.views.annotations.b_2.c(typed as View?)
            }
            else -> {
                return com.pspdfkit.internal.views.annotations.c_2.b(typed as View?)
            }
        }
    }
}
