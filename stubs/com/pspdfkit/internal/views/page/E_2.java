// Stands in for a shrunk lambda class (R8 name E_2): a plugin's set-up block, told apart by kind.
package com.pspdfkit.internal.views.page;

public final class E_2 {
    public final int kind;

    public E_2(int kind) {
        this.kind = kind;
    }
}
