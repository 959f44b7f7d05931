// Stands in for the SDK's holder of a viewer UI's views: the content-editing buttons that create a text block on
// the main page or on the second page shown beside it, and their container.
package com.pspdfkit.ui;

import android.view.View;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class PSPDFKitViews {
    private final FloatingActionButton mainPageCreateTextBlockButton;
    private final FloatingActionButton secondPageCreateTextBlockButton;
    private final View createTextBlockButtonsContainer;

    public PSPDFKitViews(FloatingActionButton mainPageCreateTextBlockButton, FloatingActionButton secondPageCreateTextBlockButton,
                         View createTextBlockButtonsContainer) {
        this.mainPageCreateTextBlockButton = mainPageCreateTextBlockButton;
        this.secondPageCreateTextBlockButton = secondPageCreateTextBlockButton;
        this.createTextBlockButtonsContainer = createTextBlockButtonsContainer;
    }

    public FloatingActionButton getMainPageCreateTextBlockButton() { return mainPageCreateTextBlockButton; }

    /** Null where the layout shows one page at a time. */
    public FloatingActionButton getSecondPageCreateTextBlockButton() { return secondPageCreateTextBlockButton; }

    public View getCreateTextBlockButtonsContainer() { return createTextBlockButtonsContainer; }
}
