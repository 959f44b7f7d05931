// Stands in for androidx.navigation.NavBackStackEntry under its shrunk name o2.k.
package o2

open class k(destination: androidx.navigation.NavDestination, arguments: android.os.Bundle?) :
    androidx.navigation.NavBackStackEntry(destination, arguments)
