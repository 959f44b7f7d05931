// Stand-in for the SDK's page fit mode setting.
package com.pspdfkit.configuration.page;

public enum PageFitMode { FIT_TO_WIDTH, FIT_TO_SCREEN }
