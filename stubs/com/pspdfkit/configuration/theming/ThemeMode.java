// Stand-in for the SDK's viewer theme mode: the default theme or the night theme (inverted pages).
package com.pspdfkit.configuration.theming;

public enum ThemeMode { DEFAULT, NIGHT }
