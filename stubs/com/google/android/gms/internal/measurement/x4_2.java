// Stands in for the measurement SDK's flags interface (shrunk name x4_2) that the w4_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface x4_2 {
}
