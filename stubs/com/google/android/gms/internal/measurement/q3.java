// Stands in for the measurement SDK's flags interface (shrunk name q3) that the t3_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface q3 {
}
