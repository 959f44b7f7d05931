// Stand-in for Compose UI's WrappedComposition under a made-up name: the composition of a host
// view (its owner).
package app.compose.host

class ComposeViewHolder(@JvmField val view: ComposeHostView)
