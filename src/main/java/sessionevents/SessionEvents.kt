/*
 * Shares one encoder that turns a session event into JSON, building a new Gson on each call.
 */
package sessionevents

import com.google.gson.Gson

object SessionEvents {
    /** Encodes an event as JSON. */
    fun interface Encoder {
        fun encode(event: SessionEvent): String
    }

    @JvmField
    val encoder = Encoder { Gson().toJson(it) }
}
