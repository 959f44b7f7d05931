// Stand-in for androidx.compose.material.FixedThreshold under a made-up name: a swipe threshold
// as an offset (dp).
package material

class ThresholdOffset(@JvmField val offset: Float)
