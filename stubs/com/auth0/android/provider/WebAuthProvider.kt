// Stand-in for the sign-in SDK's web sign-in: there are no accounts, so every sign-in is refused.
package com.auth0.android.provider

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials

object WebAuthProvider {
    fun login(account: Auth0): Builder = Builder(account)

    class Builder(val account: Auth0) {
        private var scope = ""
        private var audience = ""

        fun withScope(scope: String): Builder = apply { this.scope = scope }

        fun withAudience(audience: String): Builder = apply { this.audience = audience }

        // Throws at once, unlike the SDK's await, which runs the browser sign-in and returns
        // credentials.
        suspend fun await(context: Context): Credentials =
            throw AuthenticationException("access_denied", "No account can sign in to ${account.domain}.")
    }
}
