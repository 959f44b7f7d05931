// Stand-in for androidx.compose.runtime.Applier under a made-up name: what inserts the nodes (the
// composer emits views itself).
package runtime

interface Applier {
    /** The composer's one applier. */
    object Views : Applier
}
