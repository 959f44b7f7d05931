// Stands in for the SDK's print helper (R8 name b_2); b_3 hears that printing has ended.
package com.pspdfkit.internal.printing;

public final class b_2 {
    public interface b_3 {
        void a();
    }
}
