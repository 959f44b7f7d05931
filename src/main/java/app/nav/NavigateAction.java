/*
 * A no-argument action that passes its stored TopLevelDestination to its stored Function1 and
 * returns Unit. Every $r8$classId value, including values other than 0 and 1, makes the same call,
 * so the id does not change the behaviour.
 */
package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination;

public final class NavigateAction implements Function0 {
    public final int $r8$classId;
    public final TopLevelDestination $destination;
    public final Function1 $navigator;

    public NavigateAction(Function1 navigator, TopLevelDestination topLevelDestination, int classId) {
        this.$r8$classId = classId;
        this.$navigator = navigator;
        this.$destination = topLevelDestination;
    }

    @Override
    public final Object invoke() {
        TopLevelDestination topLevelDestination = this.$destination;
        Function1 navigator = this.$navigator;
        // For example, with a navigator and a FirstTopLevelDestination, invoke calls
        // navigator.invoke on that destination whatever the id is.
        switch (this.$r8$classId) {
            case 0:
                navigator.invoke(topLevelDestination);
                break;
            case 1:
                navigator.invoke(topLevelDestination);
                break;
            default:
                navigator.invoke(topLevelDestination);
                break;
        }
        return Unit.INSTANCE;
    }
}
