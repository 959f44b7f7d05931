// Stands in for kotlin-reflect's DFS.Neighbors (shrunk Cb.a_2): b lists the nodes next to a node.
package Cb

interface a_2<N> {
    fun b(node: N): Iterable<N>
}
