// Stand-in for androidx.compose.runtime.Composer under its shrunk name (Z.n_2).
package Z

interface n_2 : composition.Composer
