/*
 * Bundles several unrelated interface implementations behind one integer variant, plus a companion
 * of style and byte helpers. The variant field picks the branch taken by get() and construct().
 * The secondary constructor always sets the variant to 21 after checking that each inset is
 * non-negative. The companion's create() reads dimensions, colors and text resources from a styled
 * attribute array, recycles the array, and passes the values to that constructor. The other
 * companion functions turn Base64, hex, UTF-8 text or a raw array into a Bytes value; decodeBase64
 * returns null on bad input, while decodeHex rejects odd-length input with an exception.
 */
package calendar

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Rect

import androidx.appcompat.app.c_2

import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.C4
import com.google.android.gms.internal.measurement.D3
import com.google.android.gms.internal.measurement.D4_2
import com.google.android.gms.internal.measurement.F3_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.b3_2
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.i3_2
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.x4_2

import coroutines.ContextKey

import settings.FlagSource
import settings.ValueSupplier

import java.util.ArrayDeque
import java.util.LinkedHashMap

import cache.BitmapCache
import cache.CacheKey
import cache.CachedValue

import checks.Assertions

import common.Helpers

import factory.ObjectFactory

import font.provider.AbsoluteSize
import font.provider.DeleteContinuation

import hex.HexDigits

import io.bytes.Bytes
import io.bytes.Checks

import app.limits.IVersions
import app.limits.SelectionResult
import app.limits.VersionPolicy

import resources.Styleables

import text.StringResolver

/**
 * variant is fixed at construction; get() and construct() read it, and any value they don't list
 * falls through to their default branch.
 */
public class CalendarItemStyle(
    @JvmField
    public val variant: Int
) : ContextKey, StringResolver, ObjectFactory, VersionPolicy, c_2, BitmapCache, FlagSource, ValueSupplier {

    /**
     * Delegates with variant 21, then checks the left, top, right and bottom of itemInsets in
     * turn; a negative side fails in Assertions.checkNonNegative.
     */
    public constructor(
        backgroundColor: ColorStateList?,
        textColor: ColorStateList?,
        indicatorColor: ColorStateList?,
        indicatorOrientation: Int,
        labelAppearance: DeleteContinuation?,
        itemInsets: Rect
    ) : this(21) {
        Assertions.checkNonNegative(itemInsets.left)
        Assertions.checkNonNegative(itemInsets.top)
        Assertions.checkNonNegative(itemInsets.right)
        Assertions.checkNonNegative(itemInsets.bottom)
    }

    /**
     * Does nothing, so nothing is ever stored and get(key) below always reports a miss.
     */
    override fun put(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>, size: Int) {}

    /**
     * Ignores the trim level, since there is nothing held to release.
     */
    override fun trim(level: Int) {}

    // Reads the measurement flag selected by the variant.
    override fun get(): Any {
        // Variants 23 through 28 each read a different flag holder, and any other value, including
        // 21 from the secondary constructor, takes the else branch. Each branch first casts the
        // supplier's result and then casts the flag value to Boolean, so either cast throws
        // ClassCastException if the type differs.
        when (variant) {
            23 -> {
                u4_2.b.get() as x4_2 as w4_2
                return w4_2.e.a() as Boolean
            }
            24 -> {
                A4_2.b.get() as D4_2 as C4
                return C4.a.a() as Boolean
            }
            25 -> {
                D3.b.get() as C3_2 as F3_2
                return F3_2.a.a() as Boolean
            }
            26 -> {
                W3_2.b.get() as Z3_2 as Y3_2
                return Y3_2.b.a() as Boolean
            }
            27 -> {
                g3_2.b.get() as j3_2 as i3_2
                return i3_2.a.a() as Boolean
            }
            28 -> {
                s3_2.b.get() as v3_2 as u3_2
                return u3_2.a.a() as Boolean
            }
            else -> {
                b3_2.b.get() as d3_2 as c3_2
                return c3_2.a.a() as Boolean
            }
        }
    }

    /**
     * Always a miss, matching the no-op put.
     */
    override fun get(key: CacheKey): CachedValue? {
        return null
    }

    /**
     * Returns 0 when both versions are 0, -1 when the local version is at least the remote one,
     * and 1 otherwise. For example, local 3 and remote 5 gives 1, local 5 and remote 5 gives -1,
     * and local 0 and remote 0 gives 0.
     */
    override fun selectModule(context: Context, moduleId: String, versions: IVersions): SelectionResult {
        val selection = SelectionResult()
        selection.localVersion = versions.getLocalVersion(context, moduleId)
        var result = 1
        val remoteVersion = versions.getRemoteVersion(context, moduleId, true)
        selection.remoteVersion = remoteVersion
        val localVersion = selection.localVersion
        // Tested before the >= comparison, because 0 >= 0 would otherwise give -1.
        if (localVersion == 0 && remoteVersion == 0) {
            selection.selection = 0
            return selection
        }
        if (localVersion >= remoteVersion) {
            result = -1
        }
        selection.selection = result
        return selection
    }

    /**
     * Variant 8 yields an empty LinkedHashMap, which keeps insertion order; every other variant
     * yields an empty ArrayDeque. Each call creates a new object.
     */
    override fun construct(): Any {
        return when (variant) {
            8 -> LinkedHashMap<Any?, Any?>()
            else -> ArrayDeque<Any?>()
        }
    }

    /**
     * Resolves nothing: every pair of strings maps to null.
     */
    override fun resolve(first: String, second: String): String? {
        return null
    }

    companion object {

        @JvmField
        public var instance: CalendarItemStyle? = null

        /**
         * Reads styleId through the calendarItem attribute set. Each index below is a position in
         * that set, and an absent attribute falls back to 0 or null. A styleId of 0 is rejected
         * first because 0 is never a valid resource ID.
         */
        @JvmStatic
        public fun create(
            context: Context, styleId:Int
        ): CalendarItemStyle {
            Assertions.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0", styleId != 0)
            val attributes:TypedArray =
                context.obtainStyledAttributes(styleId, Styleables.calendarItem)

            // Indices 0 and 1 give left and right, and 2 and 3 give top and bottom. Offsets are
            // truncated to whole pixels.
            val left = attributes.getDimensionPixelOffset(0, 0)
            val top = attributes.getDimensionPixelOffset(2, 0)
            val right = attributes.getDimensionPixelOffset(1, 0)
            val bottom =  attributes.getDimensionPixelOffset(3, 0)
            val insets =
                Rect(left, top, right, bottom)

            val textColor = Helpers.getColorStateList(context, attributes, 4)
            val backgroundColor: ColorStateList? =
                Helpers.getColorStateList(context, attributes, 9)
            val indicatorColor: ColorStateList? =
                Helpers.getColorStateList(context, attributes, 7)
            // Unlike the insets, this is read as a size, which rounds instead of truncating; an
            // absent entry gives 0.
            val indicatorDirection = attributes.getDimensionPixelSize(8, 0)

            val labelAppearance =
                DeleteContinuation
                    .builder(
                        context,
                        attributes.getResourceId(5, 0),
                        attributes.getResourceId(6, 0),
                        AbsoluteSize(0)
                    )
                    .build()

            // Recycled only after the last read, because a TypedArray must not be used once it has
            // been returned to the pool.
            attributes.recycle()
            return CalendarItemStyle(
                textColor,
                backgroundColor,
                indicatorColor,
                indicatorDirection,
                labelAppearance,
                insets
            )
        }


        /**
         * Accepts standard or URL-safe Base64, with or without padding, and skips whitespace
         * inside the data. It returns null for any other character, including an '=' before the
         * end, and when a single character is left over. For example, "TWE=" trims to 3
         * characters, so outLen is 3 * 6 / 8 = 2, and the 18 bits decode to 2 bytes.
         */
        @JvmStatic
        fun decodeBase64(s: String): Bytes? {
            // Ignore trailing '=' padding and whitespace.
            var end = s.length
            // Trims only from the end, so an '=' anywhere else reaches the else branch below and
            // yields null.
            while (end > 0) {
                val c = s[end - 1]
                if (c == '=' || c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                    end--
                } else {
                    break
                }
            }

            // Each base64 character carries 6 bits.
            val outLen = (end * 6L / 8L).toInt()
            // outLen is an upper bound: whitespace inside the data also counts toward end, so pos
            // can finish below out.size.
            val out = ByteArray(outLen)

            // Earlier groups stay in the high bits of word or shift out, but each write keeps only
            // bits 0 to 23 through toByte truncation.
            var word = 0
            var pos = 0
            // inCount counts only data characters, not skipped whitespace, so line breaks don't
            // shift the 4-character group boundaries.
            var inCount = 0

            for (i in 0 until end) {
                val c = s[i]

                val bits: Int
                when (c) {
                    in 'A'..'Z' -> bits = c - 'A'
                    in 'a'..'z' -> bits = c - 'a' + 26
                    in '0'..'9' -> bits = c - '0' + 52
                    '+', '-' ->
                        // '-' is the URL-safe form of '+'.
                        bits = 62
                    '/', '_' ->
                        // '_' is the URL-safe form of '/'.
                        bits = 63
                    '\n', '\r', ' ', '\t' -> continue
                    else -> return null
                }

                // Append this char's 6 bits to the word.
                word = word shl 6 or bits

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                inCount++
                if (inCount % 4 == 0) {
                    out[pos++] = (word shr 16).toByte()
                    out[pos++] = (word shr 8).toByte()
                    out[pos++] = word.toByte()
                }
            }

            // The shifts below pad the leftover 12 or 18 bits to a full 24-bit group, so the bytes
            // sit at bits 16 to 23 and 8 to 15 as in the main loop; the 4 or 2 extra low bits are
            // dropped.
            when (inCount % 4) {
                1 ->
                    // We read 1 char followed by "===". But 6 bits is a truncated byte!
                    return null

                2 -> {
                    // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                    word = word shl 12
                    out[pos++] = (word shr 16).toByte()
                }
                3 -> {
                    // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                    word = word shl 6
                    out[pos++] = (word shr 16).toByte()
                    out[pos++] = (word shr 8).toByte()
                }
                else -> Unit
            }

            // If we sized our out array perfectly, we're done!
            if (pos == out.size) return Bytes(out)

            // Copy the decoded bytes to a new, right-sized array.
            return Bytes(out.copyOf(pos))
        }

        @JvmStatic
        @JvmName("decodeHex")
        /** Decodes the hex-encoded data in this string. */
        fun String.decodeHex(): Bytes {
            // An odd length can't be split into pairs, so it fails with IllegalArgumentException
            // before any decoding.
            require(length % 2 == 0) { "Unexpected hex string: $this" }

            val result = ByteArray(length / 2)
            for (i in result.indices) {
                // Character 2i, shifted left by 4, supplies the high half of byte i, and character
                // 2i+1 supplies the low half; the sum is then truncated to a byte.
                val d1 = HexDigits.decodeHexDigit(this[i * 2]) shl 4
                val d2 = HexDigits.decodeHexDigit(this[i * 2 + 1])
                result[i] = (d1 + d2).toByte()
            }

            return Bytes(result)
        }

        /**
         * Returns a byte string equal to the UTF-8 bytes of this string.
         */
        @JvmStatic
        @JvmName("encodeUtf8")
        fun String.encodeUtf8(): Bytes {
            // Always encodes as UTF-8, regardless of the platform default charset, and records the
            // source string in utf8 next to the bytes.
            val byteString = Bytes(toByteArray(Charsets.UTF_8))
            byteString.utf8 = this
            return byteString
        }


        @JvmStatic
        @JvmName("of")
        fun ByteArray.toByteString(): Bytes {
            // Copies the whole array, so later writes to the receiver don't change the result; the
            // check covers offset 0 and a count equal to size.
            val byteCount = size
            Checks.checkOffsetAndCount(size.toLong(), 0L, byteCount.toLong())
            return Bytes(copyOfRange(0, byteCount))
        }

    }

}
