// Stand-in for androidx.compose.runtime.Composer under a made-up name: the composer that the shrunk
// restart lambdas cast to (the shrunk Z.n_2 extends it).
package composition

interface Composer : androidx.compose.runtime.Composer
