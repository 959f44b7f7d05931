package app.reference.dialog

import app.reference.ui.ReferenceViewModel

/** The reference list's dialogs, drawn from the view model's state; the first commit's view model holds no such state, so none is drawn. */
@Suppress("UNUSED_PARAMETER")
fun PlatformEffectsDialog(viewModel: ReferenceViewModel) {}
