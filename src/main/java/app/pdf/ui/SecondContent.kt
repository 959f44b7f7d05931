/*
 * A stateless singleton whose invoke takes the composer and changed arguments of a two-argument
 * content function.
 */
package app.pdf.ui

/** The selection previews' second slot (SelectionComposables.secondContent); what it draws is not in the first commit. */
object SecondContent : na.n_2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        throw UnsupportedOperationException("SecondContent.invoke is not in this build")
}
