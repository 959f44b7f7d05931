/*
 * Builds routes from name: for "start", the route is section/start and the start destination is
 * section/start/start.
 */
package routing

/** A section's navigation graph: its route, and its start destination inside it. */
abstract class SectionDestination(private val name: String) {
    fun fullyQualifiedRoute(): String = "section/$name"

    fun fullyQualifiedDestination(): String = "${fullyQualifiedRoute()}/start"
}
