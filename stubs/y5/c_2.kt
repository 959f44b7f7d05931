// Stands in for the data-transport Priority (shrunk y5.c_2).
package y5

enum class c_2 { DEFAULT, VERY_LOW, HIGHEST }
