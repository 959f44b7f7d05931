package swiping

/** Where a list row is slid while another row is dragged past it: not at all, up or down by one row. */
enum class SlideState { NONE, UP, DOWN }
