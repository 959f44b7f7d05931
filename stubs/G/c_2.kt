// Stand-in for androidx.compose.foundation.lazy.LazyItemScope under its shrunk name (G.c_2).
package G

interface c_2 : androidx.compose.foundation.lazy.LazyItemScope
