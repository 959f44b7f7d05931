// Stand-in for androidx.lifecycle.Lifecycle under its shrunk name (p_2).
package androidx.lifecycle

typealias p_2 = Lifecycle
