// Stand-in for SubcomposeLayout's measure policy under a made-up name: the layout of the host.
package hosting

interface HostPolicy : androidx.compose.ui.layout.MeasurePolicy
