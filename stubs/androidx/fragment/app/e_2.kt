// Stand-in for the Fragment library's special effect of an operation under its shrunk name (e_2):
// c.a is the effects' operation; its c reports one effect done (nothing here waits on an operation's effects).
package androidx.fragment.app

class e_2(@JvmField val c: Info) {
    class Info(@JvmField val a: Operation)

    class Operation {
        fun c(effect: e_2) {}
    }
}
