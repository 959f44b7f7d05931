// Stand-in for androidx.core's Preconditions (checks.Assertions).
package checks

object Assertions {
    @JvmStatic
    fun checkNonNegative(value: Int): Int {
        require(value >= 0)
        return value
    }

    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        require(expression) { message }
    }
}
