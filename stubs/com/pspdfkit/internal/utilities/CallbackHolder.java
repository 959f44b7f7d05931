// Stands in for the SDK's callback types under the made-up name CallbackHolder: a consumer of the outline's pager adapter.
package com.pspdfkit.internal.utilities;

public final class CallbackHolder {
    private CallbackHolder() {}

    /** Takes the outline view's pager adapter once it exists. */
    public interface OutlineConsumer {
        void accept(Object outlinePagerAdapter);
    }
}
