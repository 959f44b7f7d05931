/*
 * Identifies a session by its id alone: two instances with the same sessionId are equal and share
 * a hash code.
 */
package app.session

class SessionDetails(
    val sessionId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails) return false

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int = sessionId.hashCode()

    override fun toString(): String = "SessionDetails(sessionId=$sessionId)"
}
