/*
 * Uses the single integer limit, 1024 by default, as the setting for several unrelated contracts.
 * It caps stack trace length, is returned as the maximum size and as the limit, sets an age cutoff
 * in milliseconds, and picks the entry read by the property delegate. Default size and flags are
 * always zero, and fallback always returns its fallback argument. Nothing changes after
 * construction.
 */
package app.limits

import android.content.Context
import app.delegate.PropertyReader
import app.reflect.PropertyRef
import app.stacktrace.StackTraceTrimmer
import app.timing.TimedValue
import app.timing.TimedValueSpec
import app.values.ValueTable

class LimitPolicy(
    val limit: Int,
) : LimitProvider, StackTraceTrimmer, TimedValueSpec, PropertyReader<ValueTable, Any?> {
    constructor() : this(limit = 1024)

    override fun getDefaultSize(): Int = 0

    override fun getDefaultFlags(
        context: Context,
        name: String,
        processed: Boolean,
    ): Int = 0

    // Keeps the first half (rounded up) and the last half (rounded down) of an over-long trace.
    override fun trimStackTrace(elements: Array<out StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= limit) return elements as Array<StackTraceElement>
        val keepFromEnd = limit / 2
        val keepFromStart = limit - keepFromEnd
        // With limit 5 and 8 elements, keepFromStart is 3, so slots 0 to 2 take elements 0 to 2,
        // and slots 3 and 4 take elements 6 and 7.
        return Array(limit) { i -> if (i < keepFromStart) elements[i] else elements[elements.size - limit + i] }
    }

    override fun getMaxSize(): Int = limit

    override fun getLimit(
        dataType: Context,
        resultType: String,
    ): Int = limit

    /**
     * limit is read as milliseconds here, so the default 1024 switches to afterLimit once ageNanos
     * reaches 1,024,000,000.
     */
    override fun chooseByAge(
        ageNanos: Long,
        beforeLimit: TimedValue,
        afterLimit: TimedValue,
        ignored: TimedValue,
    ): TimedValue = if (ageNanos < limit * 1_000_000L) beforeLimit else afterLimit

    override fun fallback(
        longValue: Long,
        a: TimedValue,
        b: TimedValue,
        fallback: TimedValue,
    ): TimedValue = fallback

    override operator fun getValue(
        thisRef: ValueTable,
        property: PropertyRef<*>,
    ): Any? = thisRef.values.get(limit)
}
