/*
 * A read-only settings contract; AuthConfig supplies the values as a data class.
 */
package app.auth

/** What sign-in needs to know of the account service. */
interface AuthSettings {
    val clientId: String
    val domain: String
    val redirectUri: String
    val scopes: String
    val audience: String
    val logoutReturnTo: String
}
