// Stand-in for the SDK's ways of creating an electronic signature.
package com.pspdfkit.configuration.signatures;

public enum SignatureCreationMode { DRAW, IMAGE, TYPE }
