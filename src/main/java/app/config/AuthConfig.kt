package app.config

import app.auth.AuthSettings

/** The sign-in service's settings as the app is configured with them. */
data class AuthConfig(
    override val clientId: String,
    override val domain: String,
    override val redirectUri: String,
    override val scopes: String,
    override val audience: String,
    override val logoutReturnTo: String,
) : AuthSettings
