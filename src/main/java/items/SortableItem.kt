package items

/** A list item sorted by a key that a selector reads from it: the same list item as [Item]. */
typealias SortableItem = Item
