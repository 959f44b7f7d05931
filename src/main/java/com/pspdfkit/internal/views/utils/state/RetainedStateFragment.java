/*
 * Holds a saved Bundle for a SavedStateListener that may attach later than the fragment is
 * created. State arriving in onCreate, or written by onSaveInstanceState, stays in savedState
 * until a listener's onRestoreInstanceState returns true. setListener replays any pending bundle
 * at once, and unconsumed state is merged into each later save so it is not lost.
 */
package com.pspdfkit.internal.views.utils.state;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.internal.utilities.FragmentUtilsKt;

public class RetainedStateFragment extends Fragment {
    /**
     * Pending state; it becomes null once a listener has accepted it.
     */
    private Bundle savedState;
    private SavedStateListener stateListener;

    public static void removeFragment(FragmentManager fragmentManager, String str) {
        FragmentUtilsKt.removeFragment(fragmentManager, str, true);
    }

    public static RetainedStateFragment getOrAddFragment(FragmentManager fragmentManager, String str) {
        RetainedStateFragment retainedStateFragment = (RetainedStateFragment) fragmentManager.findFragmentByTag(str);
        if (retainedStateFragment == null) {
            retainedStateFragment = new RetainedStateFragment();
            FragmentUtilsKt.addFragmentAllowingStateLoss(fragmentManager, retainedStateFragment, str, false);
        }
        return retainedStateFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bundle is null on first creation, so only a recreated fragment attempts a restore.
        if (bundle != null) {
            restoreState(bundle);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Bundle bundle2 = this.savedState;
        if (bundle2 != null) {
            // Pending state goes in first, so keys the listener writes afterwards replace older
            // values under the same key.
            bundle.putAll(bundle2);
        }
        SavedStateListener savedStateListener = this.stateListener;
        if (savedStateListener != null) {
            savedStateListener.onSaveInstanceState(bundle);
        }
        // Keeping the written bundle lets a later setListener, or StateController.restoreState,
        // replay what was just saved even without recreation.
        this.savedState = bundle;
    }

    public void setListener(SavedStateListener savedStateListener) {
        this.stateListener = savedStateListener;
        Bundle bundle = this.savedState;
        if (bundle != null) {
            restoreState(bundle);
        }
    }

    private void restoreState(Bundle bundle) {
        this.savedState = bundle;
        SavedStateListener savedStateListener = this.stateListener;
        // With no listener, or a listener that returns false, the bundle stays pending for the
        // next setListener call or save.
        if (savedStateListener == null || !savedStateListener.onRestoreInstanceState(bundle)) {
            return;
        }
        this.savedState = null;
    }
}
