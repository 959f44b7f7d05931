// Stands in for androidx.fragment.app.DialogFragment: a fragment shown as a dialog; show adds it and
// builds and sets up the dialog, puts the fragment's view in it, shows it and starts it; dismiss
// closes the dialog, stops the fragment, tells onDismiss and removes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;

public class DialogFragment extends Fragment {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_TITLE = 1;
    public static final int STYLE_NO_FRAME = 2;

    private Dialog dialog;
    private int style = STYLE_NORMAL;
    private int theme;

    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), theme);
    }

    /**
     * Empty here; the library's setupDialog requests FEATURE_NO_TITLE for STYLE_NO_TITLE and
     * STYLE_NO_FRAME.
     */
    public void setupDialog(Dialog dialog, int style) {}

    public final Dialog getDialog() { return dialog; }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void showNow(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitNow();
    }

    @Override
    void onAdded() {
        dialog = onCreateDialog(getArguments());
        setupDialog(dialog, style);
        android.view.View view = onCreateView(android.view.LayoutInflater.from(requireContext()), null, null);
        if (view != null) {
            dialog.setContentView(view);
            onViewCreated(view, null);
        }
        dialog.show();
        moveTo(Lifecycle.State.STARTED);
        onStart();
        // onResume is never called here, while the library resumes a shown dialog fragment.
        moveTo(Lifecycle.State.RESUMED);
    }

    public void onDismiss(android.content.DialogInterface dialog) {}

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (!isAdded()) return;
        onStop();
        onDismiss(dialog);
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
