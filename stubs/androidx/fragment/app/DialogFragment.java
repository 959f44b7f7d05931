// Stands in for androidx.fragment.app.DialogFragment: a fragment shown as a dialog; show adds it and
// builds, sets up and shows the dialog, then starts it; dismiss closes the dialog and removes it.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;

public class DialogFragment extends Fragment {
    public static final int STYLE_NORMAL = 0;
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

    public void setupDialog(Dialog dialog, int style) {}

    public void onStart() {}

    public final Dialog getDialog() { return dialog; }

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    void onAdded() {
        dialog = onCreateDialog(getArguments());
        setupDialog(dialog, style);
        dialog.show();
        moveTo(Lifecycle.State.STARTED);
        onStart();
        moveTo(Lifecycle.State.RESUMED);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
