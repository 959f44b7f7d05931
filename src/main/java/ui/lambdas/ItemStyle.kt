package ui.lambdas

/** The colours of an item card or frame (packed Colors). */
class ItemStyle(@JvmField val background: Long, @JvmField val contentColor: Long)
