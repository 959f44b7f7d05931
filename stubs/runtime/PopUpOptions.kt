// Stand-in for androidx.navigation.PopUpToBuilder under a made-up name.
package runtime

typealias PopUpOptions = androidx.navigation.PopUpToBuilder
