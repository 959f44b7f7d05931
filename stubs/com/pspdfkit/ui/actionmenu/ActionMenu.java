// Stands in for the SDK's action menu: a dialog over an activity, shown, dismissed, and given up while the activity is
// away.
package com.pspdfkit.ui.actionmenu;

import android.app.Activity;
import android.app.Dialog;

public abstract class ActionMenu {
    private Activity activity;
    private Dialog dialog;

    protected ActionMenu(Activity activity) { this.activity = activity; }

    protected Activity getActivity() { return activity; }

    /** The dialog to show, or null when there is nothing to offer. */
    protected abstract Dialog createDialog();

    public boolean show() {
        if (activity == null) return false;
        dismiss();
        dialog = createDialog();
        if (dialog == null) return false;
        dialog.show();
        return true;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }

    public void onAttach(Activity activity) { this.activity = activity; }

    public void onDetach() {
        dismiss();
        activity = null;
    }
}
