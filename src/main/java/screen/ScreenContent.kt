/*
 * Composable entry that draws the start screen for state, with a plain Modifier and a fresh
 * StartScreenContent on each composition.
 */
package screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.startscreen.StartScreenContent
import model.ScreenState

/** The start screen for [state] with its default slots, as the launch flow shows it. */
@Composable
fun ScreenContent(state: ScreenState, composer: runtime.Composer, changed: Int) {
    e1.e_2.g(state, Modifier, StartScreenContent())
}
