/*
 * Keeps one arbitrary object alive across activity recreation by storing it in a headless fragment
 * that sits under a fixed tag in the given FragmentManager. Each method looks the fragment up by
 * tag again rather than caching it, so the holder itself carries no value. setValue creates the
 * fragment on demand, consumeValue hands the value back once and then removes the fragment, and
 * removeValue discards the fragment together with its value.
 */
package com.pspdfkit.internal.views.utils.state;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.internal.utilities.FragmentUtilsKt;

public class FragmentValueHolder {
    private final FragmentManager fragmentManager;
    private final String tag;

    /**
     * Fragment with no view whose only job is to carry the value field; it is nested here so the
     * holder can read and write that private field directly.
     */
    public static class ValueFragment extends Fragment {
        private Object value;

        @Override // androidx.fragment.app.Fragment
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Retention is requested only for a top-level fragment; a fragment added under a
            // parent fragment is left unretained and is rebuilt without its value.
            if (getParentFragment() == null) {
                setRetainInstance(true);
            }
        }
    }

    public FragmentValueHolder(FragmentManager fragmentManager, String str) {
        this.fragmentManager = fragmentManager;
        this.tag = str;
    }

    public void setValue(Object obj) {
        ValueFragment valueFragment = (ValueFragment) this.fragmentManager.findFragmentByTag(this.tag);
        if (valueFragment != null) {
            valueFragment.value = obj;
        } else if (obj != null) {
            getOrCreateFragment().value = obj;
        }
    }

    public Object consumeValue() {
        ValueFragment valueFragment = (ValueFragment) this.fragmentManager.findFragmentByTag(this.tag);
        if (valueFragment != null) {
            Object obj = valueFragment.value;
            // The field is cleared before removal so the removed instance no longer references the
            // value; a missing fragment and a stored null both return null.
            valueFragment.value = null;
            removeValue();
            return obj;
        }
        return null;
    }

    public ValueFragment getOrCreateFragment() {
        ValueFragment valueFragment = (ValueFragment) this.fragmentManager.findFragmentByTag(this.tag);
        if (valueFragment == null) {
            valueFragment = new ValueFragment();
            FragmentUtilsKt.addFragmentAllowingStateLoss(this.fragmentManager, valueFragment, this.tag, false);
        }
        return valueFragment;
    }

    public void removeValue() {
        FragmentUtilsKt.removeFragmentAllowingStateLoss(this.fragmentManager, this.tag, true);
    }
}
