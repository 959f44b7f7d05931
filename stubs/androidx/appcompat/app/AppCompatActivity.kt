// Stands in for androidx.appcompat.app.AppCompatActivity: the component activity without AppCompat's
// theme and delegate (AppCompat needs resources aapt cannot link); it is one of the delegate's live
// activities from onCreate to onDestroy.
package androidx.appcompat.app

open class AppCompatActivity : androidx.fragment.app.FragmentActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.addActive(this)
    }

    override fun onDestroy() {
        AppCompatDelegate.removeActive(this)
        super.onDestroy()
    }
}
