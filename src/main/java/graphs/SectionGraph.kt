/*
 * Builds a section's navigation graph as a function over NavGraphBuilder. kind picks the start or
 * extra destination, the section's start composable goes in at its fully qualified destination,
 * and addSectionScreens adds the section's other screens with the back and navigation callbacks.
 */
package graphs

import androidx.navigation.NavGraphBuilder
import extrasection.ExtraSectionDestination
import screens.addSectionScreens
import startsection.StartSectionDestination

/**
 * A section's nested graph (kind 1 the start section, 0 the extra one): its start screen, then its
 * page with the way back.
 */
class SectionGraphBuilder(
    @JvmField val onBackClick: () -> Unit,
    @JvmField val otherItemNavigation: (Any?) -> Unit,
    @JvmField val navigation: () -> Unit,
    @JvmField val itemNavigation: (Any?) -> Unit,
    @JvmField val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // Only kind 1 selects the start section; 0 and any other value give the extra one.
        val section = if (kind == 1) StartSectionDestination else ExtraSectionDestination
        builder.addComposable(section.fullyQualifiedDestination(), null, SectionScreenContent(onBackClick, itemNavigation))
        addSectionScreens(builder, onBackClick, navigation, section)
    }
}

/** A section's start screen (scope, entry, composer, changed); what it lists is not in the first commit. */
class SectionScreenContent(@JvmField val onBackClick: () -> Unit, @JvmField val itemNavigation: (Any?) -> Unit) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? =
        throw UnsupportedOperationException("SectionScreenContent is not in this build")
}
