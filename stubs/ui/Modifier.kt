// Stand-in for androidx.compose.ui.Modifier under a made-up name.
package ui

interface Modifier : androidx.compose.ui.Modifier
