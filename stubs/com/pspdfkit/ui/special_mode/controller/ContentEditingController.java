// Stands in for the SDK's content-editing controller interface: the fragment it edits in.
package com.pspdfkit.ui.special_mode.controller;

import com.pspdfkit.ui.PdfFragment;

public interface ContentEditingController {
    PdfFragment getFragment();
}
