// Stands in for the SDK's lazy view holder under its shrunk name (com.pspdfkit.internal.utilities.y_2): a_2 is told the view once it
// is made.
package com.pspdfkit.internal.utilities;

public class y_2 {
    public interface a_2 {
        void apply_2(Object view);
    }
}
