/*
 * Pairs each reason with its reported number; of maps a number back, so of(4) gives
 * MAX_RETRIES_REACHED and an unlisted 9 gives REASON_UNKNOWN.
 */
package metrics

/** Why stored events were dropped without being sent; [number] is the value that is reported. */
enum class DropReason(val number: Int) {
    REASON_UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOD(5),
    SERVER_ERROR(6),
    ;

    companion object {
        @JvmStatic
        fun of(number: Int) = entries.firstOrNull { it.number == number } ?: REASON_UNKNOWN
    }
}
