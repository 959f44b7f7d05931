// Stand-in for androidx.compose.runtime.Applier under a made-up name (a Z.e_2): what inserts the nodes (the
// composer emits views itself).
package runtime

interface Applier : Z.e_2<Any?> {
    /** The composer's one applier. */
    object Views : Applier
}
