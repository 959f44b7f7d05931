// Stand-in for androidx.compose.runtime's key: the block's remembered values are kept under a group of the keys,
// so they follow the keys rather than the position.
package androidx.compose.runtime

fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer
    composer.startReplaceGroup(keys.contentHashCode())
    try {
        return block()
    } finally {
        composer.endReplaceGroup()
    }
}
