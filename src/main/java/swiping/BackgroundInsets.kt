package swiping

/** The swipe background's inset from the row's start and end edges, in dp. */
data class BackgroundInsets(val start: Float, val end: Float)
