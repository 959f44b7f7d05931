/*
 * A function object that ignores its kind and always returns Unit.
 */
package app.factory

/**
 * The action handed where a caller wants no reaction (the menu's launcher gets kind 5 as its
 * cancel action): every kind does nothing and answers Unit.
 */
class EmptyActionFactory(kind: Int) : na.a_2<Any?> {
    override fun invoke(): Any? = Unit
}
