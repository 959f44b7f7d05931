// Stands in for androidx.navigation.NamedNavArgument (made by navArgument(name) { ... }).
package androidx.navigation

class NamedNavArgument(val name: String, val argument: NavArgument)
