// Stand-in for the SDK's viewer settings menu entries.
package com.pspdfkit.configuration.settings;

public enum SettingsMenuItemType { PAGE_TRANSITION, PAGE_LAYOUT, SCROLL_DIRECTION, THEME, SCREEN_AWAKE, PRESETS }
