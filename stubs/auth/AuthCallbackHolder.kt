// Stands in for the sign-in SDK's authentication activity's delivery (made-up name auth.AuthCallbackHolder): the activity it finishes.
package auth

import android.app.Activity

class AuthCallbackHolder(@JvmField val activity: Activity)
