// Stands in for androidx.navigation.NavHostController under its shrunk name o2.B_2.
package o2

open class B_2(context: android.content.Context) : androidx.navigation.NavHostController(context)
