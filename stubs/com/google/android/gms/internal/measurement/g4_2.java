// Stands in for the measurement SDK's flags interface (shrunk name g4_2) that the j4_2 flag set implements.
package com.google.android.gms.internal.measurement;

public interface g4_2 {
}
