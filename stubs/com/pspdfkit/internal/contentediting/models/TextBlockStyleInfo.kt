// Stands in for the SDK's style of a whole content-editing text block; no member is read in this build.
package com.pspdfkit.internal.contentediting.models

class TextBlockStyleInfo
