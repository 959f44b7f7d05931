// Stand-in for androidx.compose.runtime.Applier under a made-up name (the Z.e_2 one).
package runtime

typealias NodeApplier = Z.e_2<*>
