// Stand-in for the SDK's page scroll mode setting.
package com.pspdfkit.configuration.page;

public enum PageScrollMode { PER_PAGE, CONTINUOUS }
