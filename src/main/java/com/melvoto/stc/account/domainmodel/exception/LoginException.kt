/*
 * Has no message or cause; callers can identify it only by its type.
 */
package com.melvoto.stc.account.domainmodel.exception

class LoginException : Exception()
