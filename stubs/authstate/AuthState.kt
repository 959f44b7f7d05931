// Stands in for the sign-in SDK's web sign-in state (made-up name authstate.AuthState): the callback of the sign-in under way.
package authstate

import callback.RequestCallback

object AuthState {
    @JvmField
    var callback: RequestCallback<Any?>? = null
}
