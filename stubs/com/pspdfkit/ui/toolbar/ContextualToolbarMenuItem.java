// Stands in for the SDK's contextual toolbar menu item (com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem), as a deferred action hands
// it to the toolbar; no member of it is called.
package com.pspdfkit.ui.toolbar;

/**
 * This item is empty in this stub, while the SDK's ContextualToolbarMenuItem carries an id, an
 * icon and a title.
 */
public class ContextualToolbarMenuItem {
}
