// Stand-in for androidx.compose.runtime's key: the block's remembered values are kept under a movable group of the
// keys, so they follow the keys rather than the position.
package androidx.compose.runtime

fun <T> key(vararg keys: Any?, block: () -> T): T {
    val composer = currentComposer
    // Keys whose content hashes are equal land in one group here.
    composer.startMovableGroup(keys.contentHashCode(), keys)
    try {
        return block()
    } finally {
        composer.endMovableGroup()
    }
}
