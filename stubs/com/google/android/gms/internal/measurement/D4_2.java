// Stands in for the measurement SDK's flags interface (shrunk name D4_2) that the C4 flag set implements.
package com.google.android.gms.internal.measurement;

public interface D4_2 {
}
