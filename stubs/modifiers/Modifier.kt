// Stand-in for androidx.compose.ui.Modifier under a made-up name.
package modifiers

interface Modifier : androidx.compose.ui.Modifier
