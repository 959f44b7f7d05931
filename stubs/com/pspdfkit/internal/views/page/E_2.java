// Stands in for a shrunk lambda class (R8 name E_2, the first commit's DispatchingFunction, left out for
// its annotation-handler branches): a plugin's set-up block, or a navigation argument's builder, told
// apart by kind.
package com.pspdfkit.internal.views.page;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class E_2 implements Function1<Object, Object> {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }

    /** Kinds 15 to 22 type a navigation argument: 16 an int defaulting to 0, 17/18/20/22 nullable strings, the rest strings. */
    @Override
    public Object invoke(Object argument) {
        NavArgumentBuilder builder = (NavArgumentBuilder) argument;
        switch (kind) {
            case 16:
                builder.setType(NavType.IntType);
                builder.setDefaultValue(0);
                break;
            case 17: case 18: case 20: case 22:
                builder.setType(NavType.StringType);
                builder.setNullable(true);
                break;
            case 15: case 19: case 21:
                builder.setType(NavType.StringType);
                break;
            default:
                throw new IllegalStateException("Not a navigation argument builder: " + kind);
        }
        return Unit.INSTANCE;
    }
}
