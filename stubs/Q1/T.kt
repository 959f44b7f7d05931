// Stand-in for androidx.datastore.core's Final state under its shrunk name (Q1.T): the store ended with a (the cause).
package Q1

class T(@JvmField val a: Throwable)
