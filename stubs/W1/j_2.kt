// Stand-in for EmojiCompat's MetadataRepoLoader under its shrunk name (W1.j_2): a is load.
package W1

interface j_2 {
    fun a(callback: ec.a_2)
}
