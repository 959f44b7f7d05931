// Stand-in for an animated container's state under a made-up name: whether its content shows.
package animations

class ContentState(@JvmField var visible: Boolean = true)
