// Stands in for the SDK's contextual toolbar sub-menu (com.pspdfkit.ui.toolbar.ContextualToolbarSubMenu): a type only.
package com.pspdfkit.ui.toolbar;

public class ContextualToolbarSubMenu {}
