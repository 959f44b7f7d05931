/*
 * Contract for a view that edits one form element of type T. It exposes the element and its
 * Android view, prepares for editing, commits changes, gives a stream of changes, releases
 * resources, and hears editing-mode changes from the form manager.
 */
package com.pspdfkit.internal.views.forms;

import android.view.View;

import com.pspdfkit.forms.FormElement;
import com.pspdfkit.ui.special_mode.manager.FormManager;

import io.reactivex.rxjava3.core.u_2;

public interface FormElementView<T extends FormElement> extends FormManager.OnFormElementEditingModeChangeListener {
    void commitChanges();

    T getFormElement();

    View getView();

    u_2 observeChanges();

    void prepareForEditing();

    void releaseResources();
}
