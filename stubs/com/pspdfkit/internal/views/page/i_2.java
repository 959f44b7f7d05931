// Stands in for the SDK's page view under its shrunk name (com.pspdfkit.internal.views.page.i_2), as a dispatcher branch hands it to
// DocumentView; no member of it is called.
package com.pspdfkit.internal.views.page;

public class i_2 {
}
