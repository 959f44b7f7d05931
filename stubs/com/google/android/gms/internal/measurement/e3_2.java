// Stands in for the measurement SDK's flags interface (shrunk name e3_2) that the h3_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface e3_2 {
}
