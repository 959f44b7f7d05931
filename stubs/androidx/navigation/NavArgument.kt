// Stands in for androidx.navigation.NavArgument: an argument's type, nullability and default.
package androidx.navigation

class NavArgument(val type: NavType<Any?>, val isNullable: Boolean, val defaultValue: Any?)
