// Stand-in for the SDK's page layout mode setting.
package com.pspdfkit.configuration.page;

public enum PageLayoutMode { AUTO, SINGLE, DOUBLE }
