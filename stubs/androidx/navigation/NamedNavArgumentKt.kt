// Stands in for androidx.navigation's navArgument builder function.
@file:JvmName("NamedNavArgumentKt")
package androidx.navigation

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    NamedNavArgument(name, NavArgumentBuilder().apply(builder).build())
