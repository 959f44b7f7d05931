/*
 * Each call builds a fresh ValueMapper of the held kind and casts its result to CharSequence.
 */
package app.seed

/** One SQL fragment of the seed statements: [ValueMapper]'s conversions 1 to 4 as text. */
class SqlFragmentFormatter(private val kind: Int) : (Any?) -> CharSequence {
    /**
     * A ValueMapper result that is not a CharSequence makes this cast throw ClassCastException.
     */
    override fun invoke(value: Any?): CharSequence = ValueMapper(kind).invoke(value) as CharSequence
}
