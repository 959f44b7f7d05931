// Stand-in for androidx.compose.runtime.Applier under its shrunk name (Z.e_2).
package Z

interface e_2<N>
