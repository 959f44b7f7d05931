// Stands in for the measurement SDK's flags interface (shrunk name Z3_2) that the Y3_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface Z3_2 {
}
