package app.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The bottom bar's caption for a destination's title resource. */
@Composable
fun Int.getNavBarTitle(): String = stringResource(this)
