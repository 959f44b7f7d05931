// Stands in for the measurement SDK's flags interface (shrunk name v3_2) that the u3_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface v3_2 {
}
