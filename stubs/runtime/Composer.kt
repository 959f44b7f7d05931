// Stand-in for androidx.compose.runtime.Composer under a made-up name: the composer that the shrunk
// icon contents take (the one composer class, Z.r, carries it).
package runtime

interface Composer : androidx.compose.runtime.Composer
