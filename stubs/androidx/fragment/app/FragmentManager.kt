// Stands in for androidx.fragment.app.FragmentManager (the Fragment library needs its own resources).
package androidx.fragment.app

open class FragmentManager
