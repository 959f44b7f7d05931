package items

/** Where a list item slides while another item is dragged over it. */
enum class ItemState { NONE, UP, DOWN }
