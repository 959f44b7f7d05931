// Stands in for the measurement SDK's flags interface (shrunk name C3_2) that the F3_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface C3_2 {
}
