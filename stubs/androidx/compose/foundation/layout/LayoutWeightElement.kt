// Stand-in for androidx.compose.foundation.layout.LayoutWeightElement under its real name (the WeightElement one).
package androidx.compose.foundation.layout

/**
 * Takes an orientation flag, not Compose's fill flag.
 */
typealias LayoutWeightElement = WeightElement
