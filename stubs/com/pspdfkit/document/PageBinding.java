// Stand-in for the SDK's page binding (the edge pages are bound on).
package com.pspdfkit.document;

public enum PageBinding { UNKNOWN, LEFT_EDGE, RIGHT_EDGE }
