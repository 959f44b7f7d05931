/*
 * Contract for a screen that exposes a UI state flow, shows message strings and dismisses itself.
 */
package app.screen;

import flow.UiStateFlow;

public interface ScreenController {
    void dismiss();

    UiStateFlow getUiState();

    void showMessage(String str);
}
