// Stands in for an SDK rx helper value under its shrunk name (com.pspdfkit.internal.utilities.rx.b_2), as a callback hands it to a
// drawable; no member of it is called.
package com.pspdfkit.internal.utilities.rx;

public class b_2 {
}
