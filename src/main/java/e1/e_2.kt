/*
 * Draws the start screen on black. g chooses from the seeding result what fills the screen and, on
 * success, places e above an optional sign-in error. e stacks the content's title and body over
 * two buttons sharing one white rounded box. Every slot is drawn by StartScreenContent; this code
 * only arranges them.
 */
package e1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.startscreen.StartScreenContent

/** The start screen. */
object e_2 {
    /** Title and body over the Sign in and Skip buttons, drawn from [content]'s slots. */
    @JvmStatic
    @Composable
    @JvmName("e")
    internal fun e(modifier: Modifier, onLogin: () -> Unit, onSkip: () -> Unit, content: StartScreenContent) {
        // Padding comes after the black background, so the 24dp margin stays black and the centred
        // content sits inside it.
        Column(
            modifier = modifier.fillMaxSize().background(Color.Black).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content.TitleText(this)
            content.BodyText(this)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The labels' style (TextStyles.labelTextStyle) is fixed black whatever content colour the
                // button gives: each button is a white box on the black screen.
                TextButton(onClick = onLogin, modifier = buttonBox) { content.LoginButtonContent(this) }
                TextButton(onClick = onSkip, modifier = buttonBox) { content.SkipButtonContent(this) }
            }
        }
    }

    /**
     * Padding before the background leaves an 8dp black gap around each white box, which also
     * separates the two buttons.
     */
    private val buttonBox = Modifier.padding(8.dp).background(Color.White, RoundedCornerShape(4.dp))

    /**
     * While seeding runs only the spinner shows; a failed seeding shows its message instead of the
     * buttons; a failed sign-in adds its message under them.
     */
    @JvmStatic
    @Composable
    @JvmName("g")
    internal fun g(state: l5.c_2, modifier: Modifier, content: StartScreenContent) {
        val seeding = state.seeding
        // Result.failure(e) takes the second branch; Result.success(Unit) falls through to else.
        when {
            seeding == null -> Box(modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                content.LoadingContent(this)
            }
            seeding.isFailure -> Box(modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
                content.SeedingErrorMessage()
            }
            else -> Column(modifier.fillMaxSize().background(Color.Black)) {
                // Weight gives e only the height left over, so the error line keeps its own height
                // under it; fillMaxSize alone would push that line off screen.
                e(Modifier.weight(1f), state.onLogin, state.onSkip, content)
                if (state.loginError) content.LoginWebViewErrorMessage()
            }
        }
    }
}
