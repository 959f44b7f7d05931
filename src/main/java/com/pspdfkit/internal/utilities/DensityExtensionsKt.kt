/*
 * Thin Float and Int extensions that each pass the receiver to one method of the given density
 * object and return that method's result.
 */
package com.pspdfkit.internal.utilities

import g1.b_2

fun Float.toDpValue(density: b_2): Float = density.a0(this)

internal fun Float.toPxValue(density: b_2): Float = density.R(this)

internal fun Float.toPackedValue(density: b_2): Long = density.K(this)

internal fun Int.toFloatValue(density: b_2): Float = density.Q(this)
