/*
 * Pairs each reading preset with the three PSPDFKit page settings it stands for. matches compares
 * a SettingsOptions against one preset, so a caller can find which preset, if any, the current
 * options equal.
 */
package app.settings

import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode

/** The settings presets: paging through pages side by side, or scrolling down one continuous column. */
enum class ModeSelection(
    val scrollDirection: PageScrollDirection,
    val scrollMode: PageScrollMode,
    val layoutMode: PageLayoutMode,
) {
    HORIZONTAL(PageScrollDirection.HORIZONTAL, PageScrollMode.PER_PAGE, PageLayoutMode.AUTO),
    VERTICAL(PageScrollDirection.VERTICAL, PageScrollMode.CONTINUOUS, PageLayoutMode.AUTO);

    /**
     * All three settings must be equal; for example, a vertical direction with per-page scrolling
     * matches neither preset.
     */
    fun matches(options: SettingsOptions): Boolean =
        options.scrollDirection == scrollDirection && options.scrollMode == scrollMode && options.layoutMode == layoutMode
}
