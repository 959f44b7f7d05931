// Stand-in for kotlin's Function1 under a made-up name.
package callbacks

fun interface ItemNavigator : (Any?) -> Unit
