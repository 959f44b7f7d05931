package models

/** An action view's background (a packed Color). */
class ActionStyle(@JvmField val background: Long)
