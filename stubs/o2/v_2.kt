// Stands in for androidx.navigation.NavDestination under its shrunk name o2.v_2.
package o2

open class v_2(route: String?) : androidx.navigation.NavDestination(route)
