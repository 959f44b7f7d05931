package font

/** Variation axis settings for a typeface; none are set here. */
open class FontVariationSettings
