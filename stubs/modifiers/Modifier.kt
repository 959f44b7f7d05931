// Stands in for androidx.compose.ui.Modifier under a made-up name: the real-name modifier type.
package modifiers

interface Modifier : androidx.compose.ui.Modifier
