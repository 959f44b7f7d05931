// Stands in for Material's NavigationView (shrunk E6.n_2): e is the item-selected listener.
package E6

open class n_2 {
    @JvmField var e: OnNavigationItemSelectedListener? = null

    fun interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(item: android.view.MenuItem): Boolean
    }
}
