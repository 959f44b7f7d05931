// Stand-in for androidx.lifecycle.LifecycleOwner under its shrunk name (w_2): the real interface,
// served by lifecycle-common.
package androidx.lifecycle

interface w_2 : LifecycleOwner
