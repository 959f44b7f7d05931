/*
 * Clickable text span that holds a TextAction; onClick touches the action only through getClass
 * and changes no state.
 */
package ui.style;

import text.TextAction;

import android.text.style.ClickableSpan;
import android.view.View;

public final class ActionClickableSpan extends ClickableSpan {
    public final TextAction action;

    public ActionClickableSpan(TextAction textAction) {
        this.action = textAction;
    }

    public final void onClick(View view) {
        this.action.getClass();
    }
}
