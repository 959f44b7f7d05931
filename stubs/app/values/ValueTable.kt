// Stands in for a library's indexed table of values under a made-up name (app.values.ValueTable): values are read by position.
package app.values

class ValueTable(@JvmField val values: List<Any?>)
