// Stand-in for a library's two-string lookup interface (text.StringResolver): resolve answers the
// value for the pair, or null.
package text

interface StringResolver {
    fun resolve(first: String, second: String): String?
}
