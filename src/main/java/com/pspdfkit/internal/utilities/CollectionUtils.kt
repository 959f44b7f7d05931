package com.pspdfkit.internal.utilities

/**
 * Creates an `ArrayList` instance populated with the elements of this collection.
 *
 * @return The instance of `java.util.ArrayList<E>` containing all elements of this collection.
 */
internal fun <E> Collection<E>.toArrayList(): ArrayList<E> = ArrayList(this)
