// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.utilities.recycler.b_2; a_2 makes an item.
package com.pspdfkit.internal.utilities.recycler;

public class b_2 {
    public interface a_2 {
        Object create();
    }
}
