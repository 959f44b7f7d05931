// Stand-in for androidx.compose.runtime.SkippableUpdater under a made-up name (the Z.B0_2 one).
package runtime

typealias NodeUpdater = Z.B0_2
