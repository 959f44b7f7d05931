/*
 * A no-argument action that throws UnsupportedOperationException whenever it is invoked, whatever
 * its kind, with the kind in the message.
 */
package actions

/** The mission-pack screen's action on its navigator and state (kind 15); what it does is not in the first commit. */
class ActionLambda(@JvmField val kind: Int, @JvmField val navigator: nav.Navigator, @JvmField val state: screens.ScreenState) : () -> Unit {
    override fun invoke(): Unit = throw UnsupportedOperationException("ActionLambda kind $kind is not in this build")
}
