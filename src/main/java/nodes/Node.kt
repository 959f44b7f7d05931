package nodes

/** A node handed to a visitor that takes no action on it. */
interface Node
