// Stand-in for Material's R.styleable.MaterialCalendarItem (resources.Styleables.calendarItem): the
// four platform inset attributes, then six Material item attributes (fill colour, shape appearance and
// its overlay, stroke colour and width, text colour) that cannot be linked here, so 0: read as absent.
package resources

object Styleables {
    @JvmField
    val calendarItem = intArrayOf(
        android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom,
        0, 0, 0, 0, 0, 0
    )
}
