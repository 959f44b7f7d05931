// Stands in for androidx.appcompat.app.AppCompatDialogFragment: the dialog fragment as is.
package androidx.appcompat.app;

/**
 * onCreateDialog is not overridden, so the dialog is DialogFragment's own, not an AppCompatDialog.
 */
public class AppCompatDialogFragment extends androidx.fragment.app.DialogFragment {}
