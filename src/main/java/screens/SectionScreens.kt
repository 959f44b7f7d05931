/*
 * Adds a section's detail page to a navigation graph. The page route is built under the section's
 * own route, so every section gets its own page. The page's content is a function object taking
 * the four arguments a page receives, and it only draws a clickable back label.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import com.melvoto.kt3.R
import detailsection.DetailPageDestination
import routing.SectionDestination

/** A page that only offers the way back (scope, entry, composer, changed): a "Back" row running [onBack]. */
class BackOnlyContent(@JvmField val onBack: () -> Unit, @JvmField val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        // The label is the navigate_back string resource, and every click calls onBack.
        Text(text = stringResource(R.string.navigate_back), modifier = Modifier.clickable { onBack() })
        return Unit
    }
}

/** A section's entry screen (scope, entry, composer, changed); what it draws is not in the first commit. */
class SectionEntryContent(@JvmField val action: (Any?) -> Unit, @JvmField val navigation: () -> Unit, @JvmField val kind: Int) :
    (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? =
        throw UnsupportedOperationException("SectionEntryContent is not in this build")
}

/** Adds a section's page route below the section's route: a page with the way back. */
fun addSectionScreens(builder: NavGraphBuilder, onBack: () -> Unit, action: () -> Unit, section: SectionDestination) {
    // The page route is derived from the section's route, section/<name>, such as section/start.
    builder.addComposable(DetailPageDestination.fullyQualifiedRoute(section.fullyQualifiedRoute()), null, BackOnlyContent(onBack, 0))
}
