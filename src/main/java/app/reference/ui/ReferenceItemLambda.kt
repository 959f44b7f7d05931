/*
 * Keeps fixed composable lambdas for the reference screen as properties of one object, so each
 * lambda is built once and the same instance is passed wherever it is used; none reads any state,
 * so each draws the same content every time.
 */
package app.reference.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.placeholder.ReferenceItemPlaceholder
import app.ui.section.ReferenceSection
import ui.theme.TextStyles

internal object ReferenceItemLambda {
    /**
     * The Any argument is ignored, so every item gets the same placeholder.
     */
    val placeholderItem: @Composable (Any) -> Unit = {
        ReferenceItemPlaceholder(null, 0L)
    }

    val sectionItem: @Composable LazyItemScope.() -> Unit = {
        ReferenceSection(null, ReferenceListLambdas.headerContent)
    }

    /**
     * The ColumnScope receiver means this can only be invoked inside a Column.
     */
    val messageItem: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(2131952453),
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyles.bold(TextStyles.body),
        )
    }
}
