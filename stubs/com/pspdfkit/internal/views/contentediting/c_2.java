// Stands in for the SDK's content-editing style editor under its shrunk name (c_2): the StyleEditor the pickers write into.
package com.pspdfkit.internal.views.contentediting;

public interface c_2 extends StyleEditor {
}
