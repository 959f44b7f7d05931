// Stand-in for an animated offset's state under a made-up name.
package transitions

class TransitionState(@JvmField var offset: Float = 0f)
