// Stand-in for the SDK's drawable manager type (the fragment is one); the project calls none of its members.
package com.pspdfkit.ui.drawable;

public interface PdfDrawableManager {
}
