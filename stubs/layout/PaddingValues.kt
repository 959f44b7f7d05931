// Stand-in for androidx.compose.foundation.layout.PaddingValues under a made-up name: the real-name one.
package layout

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues
