// Stands in for androidx.navigation.NavGraphBuilder under its shrunk name o2.z_2.
package o2

open class z_2(startDestination: String, route: String?) : androidx.navigation.NavGraphBuilder(startDestination, route)
