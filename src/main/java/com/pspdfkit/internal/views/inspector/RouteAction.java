/*
 * Serves two unrelated roles, chosen by which constructor built it. Kind 0 applies
 * setRepeatOverlayText to an Annotation with the captured flag. Kind 1 fills in a
 * NavOptionsBuilder and returns Unit.
 */
package com.pspdfkit.internal.views.inspector;

import androidx.navigation.NavOptionsBuilder;

import com.pspdfkit.annotations.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import screens.FlowScreen;

public final class RouteAction implements Function1 {

    public final int kind;
    public final boolean enabled;

    /**
     * Kind 1 always gets enabled set to true, so the pop-up-to step below always runs for
     * instances made this way.
     */
    public RouteAction() {
        this.kind = 1;
        this.enabled = true;
    }

    /**
     * Kind 0 keeps the flag to pass to setRepeatOverlayText on each invoke.
     */
    public RouteAction(boolean z) {
        this.kind = 0;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AnnotationInspectorBindings.setRepeatOverlayText((Annotation) obj, this.enabled);
            default:
                // If enabled, the back stack is popped up to the route "application", and that
                // entry is removed too because inclusive is true, without saving state. Single-top
                // and restore-state are set in either case.
                NavOptionsBuilder builder = (NavOptionsBuilder) obj;
                if (this.enabled) {
                    FlowScreen flowScreen = FlowScreen.LaunchFlowScreen;
                    // Calling getClass throws NullPointerException if obj is null, so a null
                    // builder fails here before any field is written.
                    builder.getClass();
                    // Pop up to the "application" route, inclusive.
                    if (StringsKt.isBlank("application")) {
                        throw new IllegalArgumentException("Cannot pop up to an empty route".toString());
                    }
                    builder.popUpToRoute = "application";
                    // Setting -1 clears any destination id, so the route string alone marks the
                    // pop target.
                    builder.popUpToId = -1;
                    builder.inclusive = true;
                    builder.saveState = false;
                }
                builder.launchSingleTop = true;
                builder.restoreState = true;
                return Unit.INSTANCE;
        }
    }
}
