package listsection

/** The list section's graph. */
object ListSectionDestination : routing.SectionDestination("list")
