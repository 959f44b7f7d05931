// Stand-in for the sign-in SDK's credentials (the saved token).
package com.auth0.android.result

class Credentials(val accessToken: String)
