package detailsection

/** The detail section's graph. */
object DetailSectionDestination : routing.SectionDestination("detail")
