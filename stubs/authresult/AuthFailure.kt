// The sign-in SDK's authentication failure under a made-up name (authresult.AuthFailure).
package authresult

typealias AuthFailure = com.auth0.android.authentication.AuthenticationException
