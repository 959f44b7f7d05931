// Stand-in for androidx.core's Preconditions (checks.Assertions), merged by R8 with a button label composable (check).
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

    /** A button's label composable (merged here by R8): the string [id] as text in [color]. */
    @JvmStatic
    fun check(id: Int, color: Long, composer: runtime.Composer, changed: Int, defaults: Int) =
        V.q1_2.b(
            androidx.compose.ui.res.stringResource(id), null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer as Z.n_2, 0, 0, 131066,
        )
}
