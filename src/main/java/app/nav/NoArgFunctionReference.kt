/*
 * Invoking it casts the bound receiver to ScreenNavigator and pops one entry off that navigator's
 * back stack. The receiver must therefore be a ScreenNavigator.
 */
package app.nav

import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound reference to the navigator's onBackClick, as NavHostLambda remembers it (kind 0, the only one built). */
class NoArgFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any?, ua.g_2 {
    override fun invoke(): Any? = (boundReceiver as ScreenNavigator).onBackClick()
}
