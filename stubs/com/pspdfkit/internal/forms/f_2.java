// Stands in for the SDK's form under its shrunk name (com.pspdfkit.internal.forms.f_2), as dispatcher branches hand it to the form
// provider; no member of it is called.
package com.pspdfkit.internal.forms;

public class f_2 {
}
