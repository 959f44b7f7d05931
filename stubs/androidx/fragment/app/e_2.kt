// Stand-in for the Fragment library's special effect of an operation under its shrunk name (e_2):
// c.a is the effects' operation; its c completes one effect, and once none is left the operation ends.
package androidx.fragment.app

class e_2(@JvmField val c: Info) {
    class Info(@JvmField val a: Operation)

    class Operation {
        @JvmField
        val effects = mutableListOf<e_2>()

        @JvmField
        var completed = false

        fun c(effect: e_2) {
            effects.remove(effect)
            if (effects.isEmpty()) completed = true
        }
    }
}
