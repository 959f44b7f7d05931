// Stand-in for the sign-in SDK's storage interface, implemented by the app over its own storage.
package com.auth0.android.authentication.storage

interface Storage {
    fun retrieveString(name: String): String?
}
