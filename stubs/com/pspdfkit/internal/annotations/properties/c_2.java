// Stands in for the SDK's internal class under its shrunk name com.pspdfkit.internal.annotations.properties.c_2; b_2 hears that a property changed.
package com.pspdfkit.internal.annotations.properties;

public class c_2 {
    public interface b_2 {
        void a(int key, Object oldValue, Object newValue);
    }
}
