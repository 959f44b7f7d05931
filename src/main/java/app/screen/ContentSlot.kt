/*
 * The two shared static instances differ only in kind: primary has 0 and secondary has 1.
 */
package app.screen

/**
 * The preview's two other content slots (ComposableStyles' style4 and style6); what they draw is
 * not in the first commit.
 */
class ContentSlot(@JvmField val kind: Int) : functions.ComposableContent {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        throw UnsupportedOperationException("ContentSlot.invoke (kind $kind) is not in this build")

    companion object {
        @JvmField
        val primary = ContentSlot(0)

        @JvmField
        val secondary = ContentSlot(1)
    }
}
