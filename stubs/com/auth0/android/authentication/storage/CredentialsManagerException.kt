// Stand-in for the sign-in SDK's credentials-manager failure.
package com.auth0.android.authentication.storage

class CredentialsManagerException(message: String) : Exception(message)
