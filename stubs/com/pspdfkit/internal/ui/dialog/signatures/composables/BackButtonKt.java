// Stand-in for the SDK's signature dialog back button composable: the bridge its click goes through to the caller's callback.
package com.pspdfkit.internal.ui.dialog.signatures.composables;

import kotlin.jvm.functions.Function0;

public final class BackButtonKt {
    private BackButtonKt() {}

    public static final class BackButtonContent {
        private BackButtonContent() {}

        /** The click: runs the caller's callback. */
        public static Object bridgeOnClick(Function0<?> onClick) {
            onClick.invoke();
            return kotlin.Unit.INSTANCE;
        }
    }
}
