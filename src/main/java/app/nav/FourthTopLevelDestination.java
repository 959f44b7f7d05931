/*
 * Describes the top-level destination whose tab uses the ic_navigation_menu_24 drawable and the
 * title_menu string. It has the same shape as the other three destination classes: the three route
 * methods defer to the TopLevelDestination defaults, and the four getters return constants.
 */
package app.nav;

import com.melvoto.kt3.R;
import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination;
import com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination;

public final class FourthTopLevelDestination implements TopLevelDestination {
    /**
     * Forwards to the interface's default method unchanged, so this destination's routes follow
     * whatever that default builds.
     */
    @Override // com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
    public final String createNavigationRoute(KtNavigationDestination ktNavigationDestination) {
        return TopLevelDestination.super.createNavigationRoute(ktNavigationDestination);
    }

    @Override // com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
    public final String fullyQualifiedDestination(String str) {
        return TopLevelDestination.super.fullyQualifiedDestination(str);
    }

    @Override // com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
    public final String fullyQualifiedRoute(String str) {
        return TopLevelDestination.super.fullyQualifiedRoute(str);
    }

    @Override // com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
    public final String getDestinationId() {
        return "";
    }

    @Override // com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
    public final int getIconId() {
        // Only the icon and label resource ids differ from the sibling destination classes.
        return R.drawable.ic_navigation_menu_24;
    }

    @Override // com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
    public final int getIconTextId() {
        return R.string.title_menu;
    }

    @Override // com.melvoto.kt3.domainmodel.navigation.model.TopLevelDestination
    public final String getRoute() {
        return "";
    }
}
