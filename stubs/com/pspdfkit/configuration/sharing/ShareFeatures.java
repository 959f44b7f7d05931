// Stand-in for the SDK's sharing features.
package com.pspdfkit.configuration.sharing;

public enum ShareFeatures { DOCUMENT_SHARING, TEXT_SELECTION_SHARING, IMAGE_SHARING }
