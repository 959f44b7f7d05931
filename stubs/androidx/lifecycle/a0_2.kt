// Stand-in for androidx.lifecycle.ViewModel under its shrunk name (a0_2): the real class, served by lifecycle-viewmodel.
package androidx.lifecycle

abstract class a0_2 : ViewModel()
