package extrasection

/** The extra section's graph. */
object ExtraSectionDestination : routing.SectionDestination("extra")
