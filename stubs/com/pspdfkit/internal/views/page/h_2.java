// Stands in for an SDK page view part under its shrunk name (h_2); callers only pass it through.
package com.pspdfkit.internal.views.page;

public final class h_2 {
}
