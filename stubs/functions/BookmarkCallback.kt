// Stand-in for a one-argument Kotlin function (kotlin.jvm.functions.Function1) under a made-up name.
package functions

interface BookmarkCallback : na.k<Any?, Any?>
