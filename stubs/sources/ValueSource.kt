// Stand-in for a supplier interface (sources.ValueSource): get answers the value.
package sources

interface ValueSource {
    fun get(): Any?
}
