// Stands in for the data-transport library's event priority (Priority, made-up name datatypes.EventPriority); the ordinal is the
// value stored with a transport context.
package datatypes

enum class EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
