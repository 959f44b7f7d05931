// Stands in for the sign-in SDK's authentication activity, which a failed sign-in finishes.
package com.auth0.android.provider

import android.app.Activity

open class AuthenticationActivity : Activity()
