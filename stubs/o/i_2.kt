// Stands in for AppCompat's MenuBuilder.Callback (shrunk o.i_2): d is onMenuItemSelected, k onMenuModeChange.
package o

interface i_2 {
    fun d(menu: k, item: android.view.MenuItem): Boolean
    fun k(menu: k?)
}
