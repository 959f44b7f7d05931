// Stand-in for androidx.navigation.NavOptionsBuilder under a made-up name.
package routing

typealias NavigationOptions = androidx.navigation.NavOptionsBuilder
