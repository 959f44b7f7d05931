// Stand-in for R8's merged function class of the actions package (ActionFunctions): type 3 hands on a
// loaded list as its items (the flatMapIterable step of the page's annotation load).
package com.pspdfkit.annotations.actions;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

@SuppressWarnings("rawtypes")
public final class ActionFunctions implements Function {
    private final int type;

    public ActionFunctions(int type) { this.type = type; }

    @Override
    public Object apply(Object value) {
        if (type != 3) throw new IllegalStateException("ActionFunctions type " + type + " is not in this build");
        return (List<?>) value;
    }
}
