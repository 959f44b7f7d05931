/*
 * View model that holds the settings state in a mutable state flow. The flow is built from a
 * default state: vertical continuous scrolling, auto layout, default theme, zero timeout, no
 * visible items, all snapping off, saving off and no style attributes. stateFlowAdapter exposes
 * the same flow as read-only.
 */
package app.settings

import Lb.o_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.U_2
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import java.util.EnumSet

class SettingsViewModel : ViewModel() {
  val stateFlow: MutableStateFlow<SettingsState> = o_2.c(
    SettingsState(
      SettingsOptions(
        PageScrollDirection.VERTICAL,
        PageScrollMode.CONTINUOUS,
        PageLayoutMode.AUTO,
        ThemeMode.DEFAULT,
        0L,
        EnumSet.noneOf(SettingsMenuItemType::class.java),
        false,
        false,
        false
      ),
      false,
      null
    )
  )
  val stateFlowAdapter: StateFlow<SettingsState> = stateFlow.asStateFlow()
  /**
   * Read once from the flow's value at construction, so later emissions do not change it on their
   * own.
   */
  var options: SettingsOptions = stateFlow.value.options

  companion object {
    val factory: U_2 = U_2(1)
  }
}
