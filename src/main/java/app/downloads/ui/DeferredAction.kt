/*
 * Picks one of five stored operations by kind: 0 passes a state result to a Boolean callback, 1
 * builds a descriptor array, 2 and 3 call forms helpers, and every other kind calls the
 * preferences helper. Each branch reads the index, target and atEnd slots that the constructors
 * fill.
 */
package app.downloads.ui

import Xb.e0_2
import Xb.y_2
import Z.Y_2
import Z.f0_2
import com.pspdfkit.internal.jni.NativeFormField

/** Shared zero-argument action; [kind] selects which captured operation runs. */
@Suppress("UNCHECKED_CAST")
class DeferredAction(
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val atEnd: Any?,
) : () -> Any? {

    /**
     * Reorders its arguments so form lands in target and the text or field in atEnd, where kinds 2
     * and 3 read them back.
     */
    constructor(form: com.pspdfkit.internal.forms.f_2, index: Int, atEnd: Any?, kind: Int) :
        this(index, kind, form, atEnd)

    /**
     * Fixes kind at 4, which falls into the else branch, and keeps the key in atEnd.
     */
    constructor(preferences: com.pspdfkit.internal.preferences.a_2, key: String, index: Int) :
        this(index, 4, preferences, key)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Stores the value and reports whether it is now 1
                val state = (this.atEnd as Y_2) as f0_2
                state.i(this.index)
                val checked = state.f() == 1
                (this.target as (Boolean) -> Unit).invoke(checked)
                return Unit
            }
            1 -> {
                // One descriptor per element, named "<name>.<element>"
                val name = this.target as String
                val descriptor: e0_2 = this.atEnd as y_2
                val count = this.index
                // Needs descriptor.e to hold at least index entries. With index 3 and name "a",
                // the names are "a." followed by e[0], e[1] and e[2].
                return Array<Vb.g_2>(count) { i ->
                    C0.c_2.T(name + "." + descriptor.e[i], Vb.k.k, arrayOf<Vb.g_2>())
                }
            }
            2 -> {
                val count = this.index
                val text = this.atEnd as String
                return com.pspdfkit.internal.forms.c_2.c(this.target as com.pspdfkit.internal.forms.f_2, count, text)
            }
            3 -> {
                val count = this.index
                val field = this.atEnd as NativeFormField
                return com.pspdfkit.internal.forms.c_2.g(this.target as com.pspdfkit.internal.forms.f_2, count, field)
            }
            else -> {
                val key = this.atEnd as String
                val count = this.index
                return com.pspdfkit.internal.preferences.a_2.c(
                    this.target as com.pspdfkit.internal.preferences.a_2,
                    key,
                    count
                )
            }
        }
    }
}
