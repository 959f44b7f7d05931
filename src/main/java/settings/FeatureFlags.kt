/*
 * Combines several unrelated adapters: a value lookup chosen by kind, a list-preference summary, a
 * parser that turns crash-reporting JSON into ReportingSettings, a task factory, a logger, and a
 * static piecewise-linear interpolation helper. Only value uses kind. parseSettings gives every
 * optional field a default, so the features object is the only key it requires.
 */
package settings

import android.text.TextUtils
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.R
import app.limits.LimitPolicy
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.G3
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.H4_2
import com.google.android.gms.internal.measurement.I4_2
import com.google.android.gms.internal.measurement.J3
import com.google.android.gms.internal.measurement.K3
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.M3
import com.google.android.gms.internal.measurement.Q3
import com.google.android.gms.internal.measurement.S3_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.play_billing.e0_2
import crashreport.CollectionFeatures
import crashreport.ReportingSettings
import crashreport.SettingsParser
import java.util.Arrays
import logging.Logging
import logs.MessageLogger
import org.json.JSONException
import org.json.JSONObject
import preferences.SummaryProvider
import tasks.PendingTask
import tasks.TaskContinuation

class FeatureFlags(val kind : Int)
    : ValueSupplier, TaskContinuation,
    SettingsParser,
    SummaryProvider,
    MessageLogger {

    /**
     * Each kind first makes a call whose result is discarded, then returns a second read cast to
     * that kind's type. Kinds 1, 5, 8 and 9 narrow a Long to Int, keeping only its low 32 bits.
     * Kinds 2, 3, 4, 6 and 10 return Long, 12 and 13 return a nullable String, and the rest return
     * Boolean. A stored value of another type makes the cast throw.
     */
    override val value: Any?
        get() {
            when(kind)
            {
                0 -> {
                    J3.b.get()
                    return L3_2.c.a() as Boolean
                }
                1 -> {
                    f3_2.b.get()
                    return (h3_2.p.a() as Long).toInt()
                }
                2 -> {
                    f3_2.b.get()
                    return h3_2.b0.a() as Long
                }
                3 -> {
                    f3_2.b.get()
                    return h3_2.z.a() as Long
                }
                4 -> {
                    f3_2.b.get()
                    return h3_2.D.a() as Long
                }
                5 -> {
                    f3_2.b.get()
                    return (h3_2.Y.a() as Long).toInt()
                }
                6 -> {
                    f3_2.b.get()
                    return h3_2.k.a() as Long
                }
                7 -> {
                    o4_2.b.get()
                    return q4_2.a.a() as Boolean
                }
                8 -> {
                    o4_2.b.get()
                    return (q4_2.d.a() as Long).toInt()
                }
                9 -> {
                    f3_2.b.get()
                    return (h3_2.q.a() as Long).toInt()
                }
                10 -> {
                    f3_2.b.get()
                    return h3_2.J.a() as Long
                }
                11 -> {
                    m3_2.b.get()
                    return o3_2.b.a() as Boolean
                }
                12 -> {
                    f3_2.b.get()
                    return h3_2.G.a() as String?
                }
                13 -> {
                    f3_2.b.get()
                    return h3_2.j.a() as String?
                }
                14 -> {
                    f3_2.b.get()
                    return h3_2.c.a() as Boolean
                }
                15 -> {
                    K3.b.get()
                    return M3.b.a() as Boolean
                }
                16 -> {
                    G4_2.b.get()
                    return I4_2.a.a() as Boolean
                }
                17 -> {
                    E3_2.b.get()
                    return G3.a.a() as Boolean
                }
                18 -> {
                    F4_2.b.get()
                    return H4_2.c.a() as Boolean
                }
                19 -> {
                    F4_2.b.get()
                    return H4_2.a.a() as Boolean
                }
                20 -> {
                    Q3.b.get()
                    return S3_2.a.a() as Boolean
                }
                else -> {
                    // Any kind outside 0 to 20 lands here, negative kinds included.
                    u4_2.b.get()
                    return w4_2.g.a() as Boolean
                }
            }
        }

    override fun getSummary(preference: Preference): CharSequence? {
        // With no chosen entry, the not-set string is returned. A preference that isn't
        // a ListPreference throws ClassCastException.
        return if (TextUtils.isEmpty((preference as ListPreference).entry)) {
            preference.context.getString(
                R.string.not_set
            )
        } else preference.entry
    }

    @Throws(JSONException::class)
    override fun parseSettings(holder: LazyObjectHolder, json: JSONObject): ReportingSettings {

        val settingsVersion = json.optInt("settings_version", 0)
        // Defaults are a 3600 s cache, 10 uploads per minute, a backoff base of 1.2 and a 60 s
        // backoff step. The opt readers also return these defaults when a key holds a value they
        // can't coerce.
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // max_custom_exception_events defaults to 8 both when the session object lacks the key and
        // when there is no session object. A session value that isn't an object makes
        // getJSONObject throw.
        var limitPolicy = if (json.has("session")) {
            val sessionObject = json.getJSONObject("session")
            val maxCustomExceptionEvents = sessionObject.optInt("max_custom_exception_events", 8)

            LimitPolicy(maxCustomExceptionEvents)
        } else {
            val maxCustomExceptionEvents = JSONObject().optInt("max_custom_exception_events", 8)

            LimitPolicy(maxCustomExceptionEvents)
        }

        // getJSONObject throws JSONException when features is missing or isn't an object. Of the
        // three collection flags, only collect_reports defaults to true.
        val featureFlags = json.getJSONObject("features")
        val collectReports = featureFlags.optBoolean("collect_reports", true)
        val collectAnrs = featureFlags.optBoolean("collect_anrs", false)
        val collectBuildIds = featureFlags.optBoolean("collect_build_ids", false)
        val sessionFeatures = CollectionFeatures(
            collectReports, collectAnrs, collectBuildIds
        )

        // An explicit expires_at is used as is. Otherwise expiry is now plus the cache duration in
        // milliseconds, so the default 3600 s adds 3,600,000 ms. Converting to Long before
        // multiplying keeps large durations from overflowing Int.
        val expiresAtMillis: Long = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            System.currentTimeMillis() + cacheDuration.toLong() * 1000
        }

        return ReportingSettings(
            expiresAtMillis,
            limitPolicy,
            sessionFeatures,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    /**
     * The argument is ignored, and every call makes the same call with true.
     */
    override fun toTask(v: Any?): PendingTask {
        return e0_2.x(true)
    }

    override fun log(message: String) {
        Logging.logMessage(message)
    }

    companion object {
        /**
         * Mutable static slot that starts null.
         */
        @JvmField
        var instance : FeatureFlags? = null

        /**
         * Works on the magnitude of value and reapplies its sign, so negative inputs mirror the
         * curve. xs must be sorted ascending and non-empty for the binary search, and ys must be
         * at least as long as xs.
         */
        @JvmStatic
        fun interpolate(
            value: Float,
            xs: FloatArray,
            ys: FloatArray
        ): Float {
            val magnitude = Math.abs(value)
            val sign = Math.signum(value)

            // handle an exact match first
            val index = Arrays.binarySearch(xs, magnitude)
            return if (index >= 0) {
                ys[index] * sign
            } else {
                // A miss returns -(insertion point) - 1. For example, with xs = [1, 2, 4], ys =
                // [10, 20, 30] and value = -3, the search returns -3, so insertion is 2 and lower
                // is 1. Then percent = (3 - 2) / (4 - 2) = 0.5, magOut = 20 + 10 × 0.5 = 25, and
                // the result is -25.
                val insertion = -index - 1
                val lower = insertion - 1

                // With the arrays above, value 8 gives lower 2, so the result is 30 / 4 × 8 = 60.
                // Multiplying by the signed value keeps its sign, and a last x of 0 returns 0
                // rather than dividing by zero.
                if (lower >= xs.size - 1) {
                    // beyond the last point: scale linearly by its ratio
                    return if (xs[xs.size - 1] == 0f) {
                        0f
                    } else ys[xs.size - 1] / xs[xs.size - 1] * value
                }
                val xLeft: Float
                val yLeft: Float
                // With the arrays above, value 0.5 gives lower -1, so the segment runs from (0, 0)
                // to (1, 10) and the result is 5.
                if (lower == -1) {
                    // below the first point: interpolate from the origin
                    xLeft = 0f
                    yLeft = 0f
                } else {
                    xLeft = xs[lower]
                    yLeft = ys[lower]
                }
                val xRight = xs[insertion]
                val yRight = ys[insertion]

                // % from current endpoint
                var percent: Float = if (xRight == xLeft) 0f else (magnitude - xLeft) / (xRight - xLeft)

                // lerp & clamp between the 2 endpoints
                percent = Math.max(0f, Math.min(1f, percent))
                // Clamping keeps magOut between yLeft and yRight, and duplicate x points give
                // percent 0, which returns yLeft.
                val scale = yRight - yLeft
                val magOut = yLeft + scale * percent
                sign * magOut
            }
        }
    }
}
