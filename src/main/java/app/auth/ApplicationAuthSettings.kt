/*
 * Adapts an AuthConfig to the AuthSettings interface by forwarding each property read to the
 * wrapped object on every access, so nothing is cached here. Two wrappers are equal, and hash
 * alike, exactly when their wrapped objects are.
 */
package app.auth

import app.config.AuthConfig

class ApplicationAuthSettings(
    delegate: AuthConfig,
) : AuthSettings {
    /**
     * The AuthConfig passed in is stored under the AuthSettings type, so AuthConfig must implement
     * that interface.
     */
    val delegate: AuthSettings = delegate

    override val clientId: String
        get() = delegate.clientId

    override val domain: String
        get() = delegate.domain

    override val redirectUri: String
        get() = delegate.redirectUri

    override val scopes: String
        get() = delegate.scopes

    override val audience: String
        get() = delegate.audience

    override val logoutReturnTo: String
        get() = delegate.logoutReturnTo

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApplicationAuthSettings) {
            return false
        }
        return delegate == other.delegate
    }

    override fun hashCode(): Int = delegate.hashCode()

    override fun toString(): String = "ApplicationAuthSettings(from=" + delegate + ")"
}
