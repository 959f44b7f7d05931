/*
 * Acts as a four-argument function that draws a destination. contentKind picks one of three calls,
 * and each call casts content and argument to the function types it needs. In every branch only p3
 * of the four invocation parameters is used.
 */
package app.navigation.routes

import Z.n_2
import callbacks.ItemNavigator
import content.ContentArgument
import o2.k
import y.f_2

/**
 * Content of a composable navigation destination; [contentKind] selects which screen is drawn
 * from [content] and [argument].
 */
class ComposableRouteContent(
    val content: Function<*>,
    val argument: Any?,
    val contentKind: Int,
) : (f_2, k, n_2, Int) -> Unit {
    /**
     * Puts content in the content slot and onBack in argument, and fixes contentKind to 1 so that
     * branch 1 casts them back in that order.
     */
    constructor(onBack: () -> Unit, content: ItemNavigator) : this(content, onBack, 1)

    override fun invoke(p1: f_2, p2: k, p3: n_2, p4: Int) {
        when (contentKind) {
            // Both content and argument must be one-argument functions here, or the casts throw
            // ClassCastException.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val cls = argument as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                android.support.v4.media.session.a_2.f(
                    0, null,
                    p3, null,
                    content as (Any?) -> Unit, cls,
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val c = content as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val back = argument as () -> Unit
                Z5.f_2.h(back, c, null, null, p3, 0)
            }
            else -> {
                // Any kind other than 0 and 1 treats content as a three-argument lambda, called
                // with argument, p3 and 0.
                @Suppress("UNCHECKED_CAST")
                val lambda = content as (ContentArgument, n_2, Int) -> Unit
                lambda.invoke(argument as ContentArgument, p3, 0)
            }
        }
    }
}
