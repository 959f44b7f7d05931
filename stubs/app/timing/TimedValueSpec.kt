// Stands in for a library's choice between values by age under a made-up name (app.timing.TimedValueSpec).
package app.timing

interface TimedValueSpec {
    /** Picks [beforeLimit] or [afterLimit] for a value [ageNanos] old. */
    fun chooseByAge(ageNanos: Long, beforeLimit: TimedValue, afterLimit: TimedValue, ignored: TimedValue): TimedValue

    fun fallback(longValue: Long, a: TimedValue, b: TimedValue, fallback: TimedValue): TimedValue
}
