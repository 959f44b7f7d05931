package app.settings

import Lb.c0_2
import Lb.o_2
import Lb.u0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.U_2
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import java.util.EnumSet

class SettingsViewModel : ViewModel() {
  /**
   * Starts with vertical continuous scrolling, auto layout, default theme, zero timeout, no
   * visible items and all snapping off.
   */
  val stateFlow: u0_2 = o_2.c(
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
  val stateFlowAdapter: c0_2 = c0_2(stateFlow)
  /**
   * Taken once from the initial state value; later flow updates do not change it.
   */
  var options: SettingsOptions = (stateFlow.value as SettingsState).options

  companion object {
    val factory: U_2 = U_2(1)
  }
}
