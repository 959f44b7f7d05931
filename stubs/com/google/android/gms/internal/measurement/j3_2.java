// Stands in for the measurement SDK's flags interface (shrunk name j3_2) that the i3_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface j3_2 {
}
