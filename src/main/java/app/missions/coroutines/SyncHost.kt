/*
 * The two checks that a stylus detector makes of its host view before taking input.
 */
package app.missions.coroutines

/**
 * What the stylus detector asks of the view it guards: whether its main input is switched off
 * (then the detector always listens first), and whether a stylus drag may be taken over now.
 */
internal interface SyncHost {
    val mainDisabled: Boolean

    fun canProceed(): Boolean
}
