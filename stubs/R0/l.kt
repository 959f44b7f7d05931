// Stand-in for the shrunk SemanticsModifierKt (R0.l): a is Modifier.semantics, which app.nav.LocaleContentLambda
// calls; not in this build.
package R0

object l {
    @JvmStatic
    fun a(modifier: l0.q_2, mergeDescendants: Boolean, properties: Function1<*, *>): l0.q_2 =
        throw UnsupportedOperationException("R0.l.a is not in this build")
}
