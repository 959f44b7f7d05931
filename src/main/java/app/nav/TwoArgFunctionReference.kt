/*
 * Invoking it casts the bound receiver to ScreenNavigator and passes both destinations to its
 * navigate, which opens the destination under the parent.
 */
package app.nav

import com.melvoto.kt3.domainmodel.navigation.model.KtNavigationDestination
import kotlin.jvm.internal.FunctionReferenceImpl

/** A bound reference to the navigator's navigate(parent, destination), as NavHostLambda remembers it (kind 0, the only one built). */
class TwoArgFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (KtNavigationDestination, KtNavigationDestination) -> Any?, ua.g_2 {
    /**
     * navigate returns Unit, and that is what invoke hands back.
     */
    override fun invoke(parent: KtNavigationDestination, destination: KtNavigationDestination): Any? =
        (boundReceiver as ScreenNavigator).navigate(parent, destination)
}
