/*
 * A mutable holder for both version numbers and the chosen copy.
 */
package app.limits

/** Which copy of a module to load: 0 none, -1 the local one, 1 the remote one. */
class SelectionResult {
    @JvmField var localVersion = 0
    @JvmField var remoteVersion = 0
    @JvmField var selection = 0
}
