/*
 * Checks that a document route nested under a parent destination carries its arguments through to
 * the viewer. The test builds a two-entry graph from the routes both destinations produce, then
 * navigates with the route the viewer builds for that parent. It then reads the resulting
 * back-stack entry's arguments. Only pageIndex is declared with a type, so it is the one argument
 * read back as an int.
 */
package app.navigation

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.documentviewer.nav.DocumentViewerNavArgs
import app.navigation.documentviewer.DocumentViewerDestination
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DestinationRouteTest {
    /**
     * A minimal destination whose id and route are both "reference". Its fully qualified route
     * both registers the first composable and prefixes the viewer's route.
     */
    private val parent = object : KtNavigationDestination {
        override val destinationId = "reference"
        override val route = "reference"
    }

    @Test
    fun aDocumentRouteUnderItsParentOpensTheViewerWithItsArguments() {
        val viewer = DocumentViewerDestination(DocumentViewerNavArgs("asset/7", pageIndex = 3, screenTitle = "Core Rules"))
        val controller = o2.B_2(RuntimeEnvironment.getApplication())
        controller.graph = o2.z_2(parent.fullyQualifiedRoute(), null).apply {
            composable(parent.fullyQualifiedRoute()) {}
            // Declaring pageIndex as IntType is what lets getInt return 3 below. An argument left
            // undeclared is stored as a string, and Bundle.getInt on it would give 0.
            composable(viewer.fullyQualifiedRoute(parent.fullyQualifiedRoute()), listOf(navArgument("pageIndex") { type = NavType.IntType })) {}
        }.build()

        controller.navigate(viewer.createNavigationRoute(parent))

        val arguments = controller.currentBackStackEntry!!.arguments!!
        // The args name no publication, so the final null expects publicationIdArg to be absent
        // from the entry.
        assertEquals(listOf("asset/7", 3, "Core Rules", null), listOf(arguments.getString("assetId"), arguments.getInt("pageIndex"), arguments.getString("screenTitleArg"), arguments.getString("publicationIdArg")))
    }
}
