/*
 * Sorts every InstantErrorCode into recoverable or unrecoverable through one exhaustive when
 * expression, so each code gets a fixed answer and none is left unclassified.
 */
package com.pspdfkit.internal.instant.utilities

import com.pspdfkit.instant.exceptions.InstantErrorCode

internal object ErrorCodeUtils {

    /**
     * Returns true if the specified error could still be recoverable, false if it is unrecoverable.
     */
    fun isRecoverableError(errorCode: InstantErrorCode): Boolean {
        // The when is an expression with no else branch, so the compiler requires every enum
        // constant to be listed; a new InstantErrorCode constant will not compile until it is
        // added to one of the two groups.
        return when (errorCode) {
            // Twenty-two codes land in this group and yield false. For example, INVALID_JWT
            // returns false. Only the three codes below, UNKNOWN among them, give true.
            InstantErrorCode.ALREADY_AUTHENTICATING,
            InstantErrorCode.ALREADY_SYNCING,
            InstantErrorCode.ATTACHMENT_ALREADY_TRANSFERRED,
            InstantErrorCode.ATTACHMENT_NOT_LOADED,
            InstantErrorCode.ATTACHMENT_TRANSFER_IN_PROGRESS,
            InstantErrorCode.DATABASE_ERROR,
            InstantErrorCode.INVALID_CUSTOM_DATA,
            InstantErrorCode.INVALID_JSON_STRUCTURE,
            InstantErrorCode.INVALID_JWT,
            InstantErrorCode.INVALID_REQUEST,
            InstantErrorCode.NO_SUCH_ATTACHMENT,
            InstantErrorCode.NO_SUCH_ATTACHMENT_TRANSFER,
            InstantErrorCode.OLD_CLIENT,
            InstantErrorCode.OLD_SERVER,
            InstantErrorCode.PAYLOAD_SIZE_LIMIT_EXCEEDED,
            InstantErrorCode.READ_FAILED,
            InstantErrorCode.SERVER_UUID_PENDING,
            InstantErrorCode.UNMANAGED_ANNOTATION,
            InstantErrorCode.WRITE_FAILED,
            InstantErrorCode.INVALID_SERVER_DATA,
            InstantErrorCode.USER_CANCELLED,
            InstantErrorCode.USER_MISMATCH,
            -> false
            // These codes are treated as recoverable.
            InstantErrorCode.AUTHENTICATION_FAILED,
            InstantErrorCode.UNKNOWN,
            InstantErrorCode.REQUEST_FAILED,
            -> true
        }
    }
}
