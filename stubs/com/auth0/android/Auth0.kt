// Stand-in for the sign-in SDK's account holder (client id and domain); no service is reached.
package com.auth0.android

class Auth0(val clientId: String, val domain: String)
