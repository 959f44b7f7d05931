// Stands in for the SDK's annotation change record (R8 name z_2) and its listener a_2.
package com.pspdfkit.internal.utilities;

public class z_2 {
    public interface a_2 {
        void a(z_2 annotation);
    }
}
