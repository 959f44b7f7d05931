/*
 * Turns a new value from a settings control into an updated options object and passes it to
 * onUpdate. The kind value, fixed at construction, picks which fields change. Each call starts
 * from settingsHolder.options as it stands at that moment.
 */
package app.settings

class SettingsStateUpdater(
    val onUpdate: (SettingsOptions) -> Unit,
    val settingsHolder: SettingsState,
    val kind: Int,
) : Function1<Any, Unit> {
    /**
     * newValue must match kind: a ModeSelection for 0, a Boolean otherwise; any other type makes
     * the cast throw ClassCastException.
     */
    override fun invoke(newValue: Any) {
        when (kind) {
            0 -> {
                val selection = newValue as ModeSelection
                val updatedOptions = settingsHolder.options.copy().apply {
                    scrollMode = selection.scrollMode
                    layoutMode = selection.layoutMode
                    scrollDirection = selection.scrollDirection
                }
                onUpdate(updatedOptions)
            }
            1 -> {
                val keepScreenOn = newValue as Boolean
                val updatedOptions = settingsHolder.options.copy().apply {
                    // Keeping the screen on maps to a Long.MAX_VALUE timeout, while false gives
                    // 0L.
                    screenTimeoutMillis = if (keepScreenOn) Long.MAX_VALUE else 0L
                }
                onUpdate(updatedOptions)
            }
            2 -> {
                val snapToPoint = newValue as Boolean
                val updatedOptions = settingsHolder.options.copy().apply {
                    this.snapToPoint = snapToPoint
                }
                onUpdate(updatedOptions)
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here, e.g. kind 3 or -1 both set
                // showSmartGuides.
                val showSmartGuides = newValue as Boolean
                val updatedOptions = settingsHolder.options.copy().apply {
                    this.showSmartGuides = showSmartGuides
                }
                onUpdate(updatedOptions)
            }
        }
    }
}
