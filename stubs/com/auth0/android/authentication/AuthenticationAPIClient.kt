// Stand-in for the sign-in SDK's authentication client: it holds the account and has no accounts behind it.
package com.auth0.android.authentication

import com.auth0.android.Auth0

class AuthenticationAPIClient(val auth0: Auth0)
