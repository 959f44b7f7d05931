// Stand-in for androidx.navigation.NavDestination under a made-up name.
package routing

typealias Destination = androidx.navigation.NavDestination
