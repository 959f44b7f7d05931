// Stands in for the SDK's card controller of the document processor screens (com.pspdfkit.internal.document.processor):
// a card's tap; those screens are not in this build.
package com.pspdfkit.internal.document.processor;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.pspdfkit.preferences.PSPDFKitPreferences;

public final class ProcessorCardController {
    private ProcessorCardController() {}

    public static void onCardClick(CardView card, PSPDFKitPreferences preferences, View view) {
        throw new UnsupportedOperationException("ProcessorCardController.onCardClick is not in this build");
    }
}
