// Stand-in for an animated layer's state under a made-up name: its alpha and scale.
package animations

class LayerState(@JvmField var alpha: Float = 1f, @JvmField var scale: Float = 1f)
