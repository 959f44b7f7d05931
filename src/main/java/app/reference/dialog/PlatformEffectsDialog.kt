package app.reference.dialog

import app.reference.ui.ReferenceViewModel

/** The reference list's dialogs, drawn from the view model's state; the first commit holds no such state. */
fun PlatformEffectsDialog(viewModel: ReferenceViewModel): Unit =
    throw UnsupportedOperationException("PlatformEffectsDialog is not in this build")
