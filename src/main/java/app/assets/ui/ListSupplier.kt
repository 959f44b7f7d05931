/*
 * Supplies a value from the captured list, chosen by kind: kind 0 maps the list as ZensaLiaSeason
 * items to their ids and passes them with T.f to d_2.P, while every other kind calls g() on the
 * first element cast to y_2, so it needs a non-empty list.
 */
package app.assets.ui

import Z.T
import Z.d_2

import app.missions.model.ZensaLiaSeason

import ua.y_2

class ListSupplier(
    val kind: Int,
    val list: List<Any?>
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return d_2.P(
                    (list as Iterable<ZensaLiaSeason>).map { it.id },
                    T.f
                )
            }
            1 -> {
                return (list[0] as y_2).g()
            }
            2 -> {
                return (list[0] as y_2).g()
            }
            else -> {
                return (list[0] as y_2).g()
            }
        }
    }
}
