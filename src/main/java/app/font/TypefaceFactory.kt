package app.font

import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import android.util.Log

import com.google.android.gms.internal.measurement.A3
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.C4
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.r3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Typeface factory that also serves several small callbacks; [kind] selects
 * which behaviour the callbacks use.
 */
open class TypefaceFactory(@JvmField val kind: Int) :
    D9.e_2, L.a_2, O7.m_2, Y0.H_2, c7.d_2, k2.b_2, c3.f_2, j6.a_2, g6.B_2 {

    companion object {
        @JvmField
        var instance: TypefaceFactory? = null
    }

    /**
     * Resolves the generic family with a weight suffix, falling back to the plain family.
     */
    override fun a(genericFamily: Y0.C_2, fontWeight: Y0.A_2, fontStyle: Int): Typeface {
        // Weight classes come from integer division by 100: 250 becomes 2 and gets "-light", 400
        // stays the plain family, and 500 gets "-medium".
        var familyName = genericFamily.f
        val weightClass = fontWeight.a / 100
        if (weightClass >= 0 && weightClass < 2) {
            familyName = familyName + "-thin"
        } else if (2 <= weightClass && weightClass < 4) {
            familyName = familyName + "-light"
        } else if (weightClass != 4) {
            if (weightClass == 5) {
                familyName = familyName + "-medium"
            } else if ((6 > weightClass || weightClass >= 8) && 8 <= weightClass && weightClass < 11) {
                familyName = familyName + "-black"
            }
        }
        // If the suffixed family gives nothing distinct, the plain generic family is created with
        // the same weight and style.
        val typeface = createTypefaceOrNull(familyName, fontWeight, fontStyle)
        return typeface ?: createTypeface(genericFamily.f, fontWeight, fontStyle)
    }

    override fun b(size: Long, density: g1.b_2): Float {
        return 0.0f
    }

    override fun c(): Any {
        // Each kind reads a different flag value; kind 28 narrows a Long to Int, and any other
        // kind returns the Boolean from the last branch.
        when (kind) {
            23 -> {
                f3_2.b.get() as h3_2
                return h3_2.a.a() as Long
            }
            24 -> {
                u4_2.b.get() as w4_2
                return w4_2.a.a() as Boolean
            }
            25 -> {
                A4_2.b.get() as C4
                return C4.b.a() as Boolean
            }
            26 -> {
                u4_2.b.get() as w4_2
                return w4_2.b.a() as Boolean
            }
            27 -> {
                y3_2.b.get() as A3
                return A3.a.a() as Boolean
            }
            28 -> {
                f3_2.b.get() as h3_2
                return (h3_2.T.a() as Long).toInt()
            }
            else -> {
                r3_2.b.get() as t3_2
                return t3_2.a.a() as Boolean
            }
        }
    }

    override fun d(container: l3.f_2): Any {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    fun unitScale(from: Float, to: Float): Float {
        return 1.0f
    }

    override fun f(): Boolean {
        return true
    }

    override fun g(fontWeight: Y0.A_2, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun h(fontWeight: Y0.A_2, fontStyle: Int, settings: Y0.z_2, context: Context): Typeface? {
        // The literal comparisons are constant, so only the last branch runs and
        // "sans-serif-medium" is looked up directly. The result may be null.
        return Z5.f_2.a0(
            if ("sans-serif-medium" == "sans-serif") a(Y0.p_2.b, fontWeight, fontStyle)
            else if ("sans-serif-medium" == "serif") a(Y0.p_2.c, fontWeight, fontStyle)
            else if ("sans-serif-medium" == "monospace") a(Y0.p_2.d, fontWeight, fontStyle)
            else if ("sans-serif-medium" == "cursive") a(Y0.p_2.e, fontWeight, fontStyle)
            else createTypefaceOrNull("sans-serif-medium", fontWeight, fontStyle),
            settings,
            context
        )
    }

    fun matches(sequence: CharSequence): Boolean {
        return false
    }

    /**
     * Kind 8 gives a ConcurrentHashMap, kind 9 a TreeSet, and every other kind a
     * ConcurrentSkipListMap.
     */
    override fun l(): Any {
        return when (kind) {
            8 -> ConcurrentHashMap<Any, Any>()
            9 -> TreeSet<Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    override fun shutdown() {}

    override fun test(o: Any?): Boolean {
        return true
    }

    override fun toString(): String {
        return when (kind) {
            6 -> "ZeroCornerSize"
            else -> super.toString()
        }
    }

    /**
     * A failed task is only logged, and the result is always null whether the task failed or not.
     */
    override fun x(task: j6.o_2): Any? {
        if (!task.e()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.b())
        }
        return null
    }
}

/**
 * Creates a [Typeface] of the given family `name`, font weight and `fontStyle`.
 *
 * Returns [Typeface.DEFAULT] for the normal style and weight when no name is given;
 * without a name the default typeface of the computed style is returned.
 */
fun createTypeface(name: String?, fontWeight: Y0.A_2, fontStyle: Int): Typeface {
    // Only the normal style and default weight with no name, null or empty, short-circuit to
    // Typeface.DEFAULT.
    return if (Y0.w_2.a(fontStyle, 0) && fontWeight == Y0.A_2.f && (name == null || name.isEmpty())) {
        Typeface.DEFAULT
    } else {
        val typefaceStyle = ic.g_2.y(fontWeight, fontStyle)
        if (name != null && !name.isEmpty()) {
            Typeface.create(name, typefaceStyle)
        } else {
            Typeface.defaultFromStyle(typefaceStyle)
        }
    }
}

/**
 * Creates a [Typeface] of the given `family`, font weight and `fontStyle`.
 *
 * Returns null when `family` is empty or only resolves to a default typeface.
 */
fun createTypefaceOrNull(family: String, fontWeight: Y0.A_2, fontStyle: Int): Typeface? {
    if (family.isEmpty()) {
        return null
    }
    val typeface = createTypeface(family, fontWeight, fontStyle)
    // A family the system does not know falls back to a default typeface. Matching either default
    // therefore counts as not found, so callers can try another name.
    return if (typeface == Typeface.create(Typeface.DEFAULT, ic.g_2.y(fontWeight, fontStyle))
        || typeface == createTypeface(null, fontWeight, fontStyle)
    ) {
        null
    } else typeface
}

/**
 * Creates a straight line path.
 *
 * @param startX the position of first point (x)
 * @param startY the position of first point (y)
 * @param endX the position of second point (x)
 * @param endY the position of second point (y)
 * @return the line path
 */
fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
    val path = Path()
    path.moveTo(startX, startY)
    path.lineTo(endX, endY)
    return path
}
