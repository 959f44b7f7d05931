// Stand-in for the SDK's page scroll direction setting.
package com.pspdfkit.configuration.page;

public enum PageScrollDirection { HORIZONTAL, VERTICAL }
