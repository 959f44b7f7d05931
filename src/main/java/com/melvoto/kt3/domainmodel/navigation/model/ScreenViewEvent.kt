/*
 * Models screen-view events for analytics, each pairing a fixed analyticsScreenName string with
 * optional navigation arguments. The abstract classes fix only the screen name and leave navArgs
 * for subclasses to supply. The data objects are singletons that take no arguments.
 */
package com.melvoto.kt3.domainmodel.navigation.model

sealed interface ScreenViewEvent {
    val navArgs: KtNavArgs?
    val analyticsScreenName: String

    /**
     * Its screen name is "view_kill_teams", not a name built from ViewReference.
     */
    abstract class ViewReference : ScreenViewEvent {
        override val analyticsScreenName: String = "view_kill_teams"
    }

    abstract class ViewProfile : ScreenViewEvent {
        override val analyticsScreenName: String = "view_profile"
    }

    abstract class ViewSearch : ScreenViewEvent {
        override val analyticsScreenName: String = "view_search"
    }

    abstract class ViewMissionPacks : ScreenViewEvent {
        override val analyticsScreenName: String = "mission_packs"
    }

    data object ViewTermsAndConditions : ScreenViewEvent {
        /**
         * Typed as Nothing? so this override can only ever be null.
         */
        override val navArgs: Nothing? = null
        override val analyticsScreenName: String = "view_terms_and_conditions"
    }

    data object ViewReselectLanguage : ScreenViewEvent {
        override val navArgs: Nothing? = null
        override val analyticsScreenName: String = "view_reselect_language"
    }

    data object ViewDeleteAccountWebForm : ScreenViewEvent {
        override val navArgs: Nothing? = null
        override val analyticsScreenName: String = "view_delete_account_web_form"
    }

    data object ViewPrivacyPolicy : ScreenViewEvent {
        override val navArgs: Nothing? = null
        override val analyticsScreenName: String = "view_privacy_policy"
    }
}
