// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource: where a component's
// presses would be reported (no press animations here).
package androidx.compose.foundation.interaction

/**
 * Empty here; Compose's interaction source emits interactions and exposes them as a flow.
 */
class MutableInteractionSource
