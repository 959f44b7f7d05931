// Stands in for the SDK's render options under their shrunk name (com.pspdfkit.internal.rendering.options.a_2), as a dispatcher branch
// hands them to a page subview; no member of them is called.
package com.pspdfkit.internal.rendering.options;

public class a_2 {
}
