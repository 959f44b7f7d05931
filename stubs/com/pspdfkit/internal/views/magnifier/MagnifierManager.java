// Stand-in for the SDK's magnifier manager: a plain stand-in (no magnifier is shown while drawing).
package com.pspdfkit.internal.views.magnifier;

public class MagnifierManager {}
