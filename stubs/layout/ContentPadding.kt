// Stand-in for androidx.compose.foundation.layout.PaddingValues under a made-up name.
package layout

typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
