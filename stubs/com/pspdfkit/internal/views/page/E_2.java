// Stands in for the shrunk name (E_2) of the first commit's DispatchingFunction, which callers name under both:
// each call goes to DispatchingFunction with the same kind.
package com.pspdfkit.internal.views.page;

import kotlin.jvm.functions.Function1;

public final class E_2 implements Function1<Object, Object> {
    public final int kind;
    private final DispatchingFunction function;

    public E_2(int kind) {
        this.kind = kind;
        this.function = new DispatchingFunction(kind);
    }

    @Override
    public Object invoke(Object argument) {
        return function.invoke(argument);
    }
}
