// Stands in for the shrunk name (ua.s_2) of kotlin.reflect.KParameter: a constructor parameter, as a column.
package ua

typealias s_2 = kotlin.reflect.KParameter
