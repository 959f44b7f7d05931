// Stands in for the measurement SDK's flags interface (shrunk name d3_2) that the c3_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface d3_2 {
}
