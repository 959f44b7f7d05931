// Stands in for androidx.fragment.app.FragmentActivity: an activity with a fragment manager.
package androidx.fragment.app

open class FragmentActivity : androidx.activity.ComponentActivity() {
    val supportFragmentManager: FragmentManager by lazy { FragmentManager() }
}
