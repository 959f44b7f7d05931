/*
 * Precondition helpers that throw on failed checks. Argument checks throw IllegalArgumentException
 * and state checks throw IllegalStateException. A null message falls back to a generic one.
 */
@file:JvmName("PreconditionsKt")

package com.pspdfkit.internal.utilities

import android.text.TextUtils

internal fun ignoreException(exception: Throwable) {
    // ignore
}

/**
 * Throws NullPointerException, unlike checkArgumentNotNull, which throws IllegalArgumentException.
 */
internal fun <T : Any> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

internal fun checkState(stateAssertion: Boolean, exceptionMessage: String?) =
    checkStateCondition(stateAssertion, exceptionMessage)

/** Checks that the argument is not null. */
internal fun <T : Any> checkArgumentNotNull(argument: T?, argumentName: String): T =
    checkArgumentNotNull(argument, argumentName, null)

/** Checks that the argument is not null, appending [additionalMessage] to the error message if given. */
internal fun <T : Any> checkArgumentNotNull(argument: T?, argumentName: String, additionalMessage: String?): T {
    // Example: checkArgumentNotNull(null, "page", "Load first.") throws "Argument 'page' may not
    // be null. Load first."
    var message = "Argument '$argumentName' may not be null."
    if (additionalMessage != null) {
        message += " $additionalMessage"
    }
    return argument ?: throw IllegalArgumentException(message)
}

/**
 * A null collection and an empty one both fail.
 */
internal fun checkNotEmpty(argument: Collection<*>?, exceptionMessage: String?) =
    requireCondition(argument != null && argument.isNotEmpty(), exceptionMessage)

internal fun checkNotEmptyArray(argument: Array<*>?, exceptionMessage: String?) =
    requireCondition(!argument.isNullOrEmpty(), exceptionMessage)

/**
 * Stops and throws at the first null element. An empty collection passes.
 */
internal fun checkNoNullElements(argument: Collection<*>, exceptionMessage: String) {
    argument.forEach {
        if (it == null) throw IllegalArgumentException(exceptionMessage)
    }
}

private fun checkStateCondition(stateAssertion: Boolean, exceptionMessage: String?) {
    if (exceptionMessage != null) {
        if (!stateAssertion) throw IllegalStateException(exceptionMessage)
    } else {
        if (!stateAssertion) {
            // Used when no message was given.
            throw IllegalStateException("Check failed.")
        }
    }
}

private fun requireCondition(value: Boolean, exceptionMessage: String?) {
    if (exceptionMessage != null) {
        if (!value) throw IllegalArgumentException(exceptionMessage)
    } else {
        // Without a message, require throws IllegalArgumentException with Kotlin's default "Failed
        // requirement." text.
        require(value)
    }
}

/**
 * TextUtils.isEmpty is true only for null or zero length, so whitespace-only text passes.
 */
internal fun checkNotEmptyText(argument: CharSequence?, exceptionMessage: String?) =
    requireCondition(!TextUtils.isEmpty(argument), exceptionMessage)
