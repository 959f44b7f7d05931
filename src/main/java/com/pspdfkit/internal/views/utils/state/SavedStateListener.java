/*
 * Callback pair for RetainedStateFragment; returning true from restore marks the bundle consumed.
 */
package com.pspdfkit.internal.views.utils.state;

import android.os.Bundle;

public interface SavedStateListener {
    boolean onRestoreInstanceState(Bundle bundle);

    void onSaveInstanceState(Bundle bundle);
}
