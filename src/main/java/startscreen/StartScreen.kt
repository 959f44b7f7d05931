/*
 * Internal composable that hands a plain Modifier, two do-nothing lambdas and content on to be
 * drawn.
 */
package startscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.startscreen.StartScreenContent

/** The start screen's title, body and buttons drawn from [content]'s slots; its buttons do nothing (a preview). */
@Composable
internal fun StartScreen(content: StartScreenContent, composer: runtime.Composer, changed: Int) {
    e1.e_2.e(Modifier, {}, {}, content)
}
