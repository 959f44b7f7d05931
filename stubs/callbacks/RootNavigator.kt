// Stand-in for kotlin's Function0 under a made-up name.
package callbacks

fun interface RootNavigator : () -> Unit
