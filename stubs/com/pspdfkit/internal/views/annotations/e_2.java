// Stands in for the SDK's internal annotation view under its shrunk name com.pspdfkit.internal.views.annotations.e_2; only its type is named.
package com.pspdfkit.internal.views.annotations;

public class e_2 {}
