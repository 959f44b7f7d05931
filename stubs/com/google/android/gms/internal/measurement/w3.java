// Stands in for the measurement SDK's flags interface (shrunk name w3) that the z3_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface w3 {
}
