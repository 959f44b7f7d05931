// Stand-in for the SDK's tab bar setting.
package com.pspdfkit.configuration.activity;

public enum TabBarHidingMode { AUTOMATIC, SHOW, HIDE }
