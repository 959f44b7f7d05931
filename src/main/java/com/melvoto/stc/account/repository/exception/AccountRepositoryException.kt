/*
 * Carries no message or cause; only its type identifies the failure.
 */
package com.melvoto.stc.account.repository.exception

class AccountRepositoryException : Exception()
