package auth

import com.auth0.android.result.Credentials

/** The signed-in account's credentials, as the auth manager found them. */
class CredentialsResult(val credentials: Credentials)
