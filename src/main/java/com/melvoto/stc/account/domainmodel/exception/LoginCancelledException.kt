/*
 * Carries no message or cause, so callers can tell it apart only by type.
 */
package com.melvoto.stc.account.domainmodel.exception

class LoginCancelledException : Exception()
