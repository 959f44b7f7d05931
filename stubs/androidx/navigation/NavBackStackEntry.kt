// Stands in for androidx.navigation.NavBackStackEntry: a destination on the back stack with its
// arguments. Instances are made as o2.k (its shrunk name).
package androidx.navigation

import android.os.Bundle

open class NavBackStackEntry(val destination: NavDestination, val arguments: Bundle?) {
    val id: String = java.util.UUID.randomUUID().toString()
}
