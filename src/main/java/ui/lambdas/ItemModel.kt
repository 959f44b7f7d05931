package ui.lambdas

/** An item shown by the item row and card: its title and optional subtitle. */
class ItemModel(@JvmField val title: String, @JvmField val subtitle: String? = null)
