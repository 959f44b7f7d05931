// Stands in for androidx.appcompat.app.AppCompatActivity: the component activity without AppCompat's
// theme and delegate (AppCompat needs resources aapt cannot link).
package androidx.appcompat.app

open class AppCompatActivity : androidx.fragment.app.FragmentActivity()
