/*
 * Wraps an Exception as the error case of Result; equality, hashing and the text form all come
 * from the wrapped cause alone.
 */
package app.seed

class ErrorResult(cause: Exception) : Result {
    val cause: Throwable = cause

    override fun hashCode(): Int
    {
        return cause.hashCode()
    }

    override fun toString(): String
    {
        return "Error(cause=$cause)"
    }

    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }

        if (other !is ErrorResult)
        {
            return false
        }

        if (cause != other.cause) return false
        return true
    }
}
