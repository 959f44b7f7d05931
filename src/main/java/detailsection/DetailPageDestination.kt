/*
 * Builds a page route by appending "/page", so "detail" gives "detail/page".
 */
package detailsection

/** A page under a section: its route below the section's. */
object DetailPageDestination {
    fun fullyQualifiedRoute(sectionRoute: String): String = "$sectionRoute/page"
}
