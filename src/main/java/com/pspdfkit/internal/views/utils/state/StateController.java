/*
 * Binds one SavedStateListener to a RetainedStateFragment stored under a tag. saveState creates
 * the fragment if needed and has it record the listener's state into a fresh Bundle. restoreState
 * later reattaches the listener so any pending bundle is delivered, and removeState discards the
 * fragment with its state.
 */
package com.pspdfkit.internal.views.utils.state;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class StateController {
    private final FragmentManager fragmentManager;
    private final SavedStateListener listener;
    private final String tag;

    public StateController(FragmentManager fragmentManager, String str, SavedStateListener savedStateListener) {
        this.fragmentManager = fragmentManager;
        this.tag = str;
        this.listener = savedStateListener;
    }

    public void removeState() {
        RetainedStateFragment.removeFragment(this.fragmentManager, this.tag);
    }

    public void restoreState() {
        // Looks up without creating, so restoring when nothing was ever saved does nothing.
        RetainedStateFragment retainedStateFragment = (RetainedStateFragment) this.fragmentManager.findFragmentByTag(this.tag);
        if (retainedStateFragment != null) {
            retainedStateFragment.setListener(this.listener);
        }
    }

    public void saveState() {
        // getFragment attaches the listener first, which may deliver an older pending bundle
        // before the new save merges it in.
        getFragment().onSaveInstanceState(new Bundle());
    }

    public RetainedStateFragment getFragment() {
        RetainedStateFragment orAddFragment = RetainedStateFragment.getOrAddFragment(this.fragmentManager, this.tag);
        orAddFragment.setListener(this.listener);
        return orAddFragment;
    }
}
