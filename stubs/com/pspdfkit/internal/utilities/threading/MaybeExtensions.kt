// Stands in for the SDK's Rx helper that turns a value that may be missing into a Maybe.
package com.pspdfkit.internal.utilities.threading

import io.reactivex.rxjava3.core.Maybe

/** A Maybe of the value, or an empty one when it is null. */
fun <T : Any> toMaybe(value: T?): Maybe<T> = value.toMaybe()
