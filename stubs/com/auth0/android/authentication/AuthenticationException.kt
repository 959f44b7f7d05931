// Stand-in for the sign-in SDK's authentication failure (error code and description).
package com.auth0.android.authentication

class AuthenticationException(val code: String, val description: String) : errors.RequestError(description) {
    val isCanceled: Boolean get() = code == "a0.authentication_canceled"
}
