package records

/** A record passed through unchanged. */
interface Record
