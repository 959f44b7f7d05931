/*
 * Declares accessors for a title, a selection and two further state values, plus reset().
 */
package app.pdf.ui;

import Lb.s0_2;
import Lb.u0_2;

public interface SelectionHolder {
    u0_2 getBusy();

    s0_2 getSelection();

    String getTitle();

    u0_2 getVisible();

    void reset();
}
