package startsection

/** The start section's graph. */
object StartSectionDestination : routing.SectionDestination("start")
