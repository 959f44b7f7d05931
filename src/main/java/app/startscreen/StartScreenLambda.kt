/*
 * Defines the start screen's default composable content as lambdas held in one object, so each is
 * created once and every default StartScreenContent shares the same instances. Each reads its text
 * through AppUtils.getStringResource with currentComposer. Most draw white text, taking their
 * styles from ResourceDrawables, while the title builds its own style and the button labels set no
 * color.
 */
package app.startscreen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.AppUtils
import com.melvoto.kt3.R
import app.ui.draw.Dimens
import app.ui.draw.ResourceDrawables
import java.util.Locale

internal object StartScreenLambda {
    /**
     * Uppercases with Locale.ROOT so the result does not depend on the device language, for
     * example Turkish casing rules for the letter i.
     */
    val titleComposable: @Composable ColumnScope.() -> Unit = {
        // title
        val title = AppUtils.getStringResource(currentComposer, R.string.start_local_card_title).uppercase(Locale.ROOT)
        Text(
            text = title,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontFamily = ResourceDrawables.displayFontFamily,
                fontWeight = FontWeight.Bold,
                fontSize = 30.sp,
                letterSpacing = 0.2.sp,
                lineHeight = 33.sp,
            ),
        )
    }

    /**
     * Body copy uses the shared body style, the same one the loading and error texts use.
     */
    val bodyComposable: @Composable ColumnScope.() -> Unit = {
        // body
        val body = AppUtils.getStringResource(currentComposer, R.string.start_local_card_body)
        Text(
            text = body,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ResourceDrawables.bodyStyle(ResourceDrawables.typography),
        )
    }

    /**
     * Unlike the other texts, the button labels pass no color, so their color comes from the
     * button style or from the surrounding content.
     */
    val loginButtonComposable: @Composable RowScope.() -> Unit = {
        // login button
        val label = AppUtils.getStringResource(currentComposer, R.string.start_sign_in).uppercase(Locale.ROOT)
        Text(
            text = label,
            style = ResourceDrawables.buttonStyle(
                ResourceDrawables.typography,
            ),
        )
    }

    /**
     * Built the same way as the sign-in label, only with a different string, and uppercased the
     * same way.
     */
    val skipButtonComposable: @Composable RowScope.() -> Unit = {
        // skip button
        val label = AppUtils.getStringResource(currentComposer, R.string.start_local_card_skip).uppercase(Locale.ROOT)
        Text(
            text = label,
            style = ResourceDrawables.buttonStyle(
                ResourceDrawables.typography,
            ),
        )
    }

    /**
     * Takes BoxScope so the caller's Box hosts it, but it lays out its children in its own padded
     * column, centered horizontally.
     */
    val contentComposable: @Composable BoxScope.() -> Unit = {
        // loading content
        Column(
            modifier = Modifier.padding(Dimens.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With no progress value passed, this spinner is indeterminate and keeps spinning; it
            // is drawn 80dp wide in white.
            CircularProgressIndicator(
                modifier = Modifier.size(80.dp),
                color = Color.White,
            )
            // Keeps a fixed Dimens gap between the spinner and the loading label below it.
            Spacer(modifier = Modifier.height(Dimens.spacerHeight))
            val text = AppUtils.getStringResource(currentComposer, R.string.start_loading)
            Text(
                text = text,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = ResourceDrawables.bodyStyle(ResourceDrawables.typography),
            )
        }
    }

    /** Shown instead of the buttons when seeding the database failed. */
    val seedingErrorComposable: @Composable () -> Unit = {
        Text(
            text = AppUtils.getStringResource(currentComposer, R.string.start_seeding_error),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ResourceDrawables.bodyStyle(ResourceDrawables.typography),
        )
    }

    /** Shown under the buttons when the sign-in page could not be opened. */
    val loginErrorComposable: @Composable () -> Unit = {
        Text(
            text = AppUtils.getStringResource(currentComposer, R.string.start_login_error),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = ResourceDrawables.bodyStyle(ResourceDrawables.typography),
        )
    }
}
