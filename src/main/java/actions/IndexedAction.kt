/*
 * A no-argument action keyed by kind whose invocation does nothing.
 */
package actions

/**
 * The empty actions of the previews, one kind each (kind 5 is the top bar's back action); none
 * does anything.
 */
class IndexedAction(@JvmField val kind: Int) : () -> Unit {
    override fun invoke() {}
}
