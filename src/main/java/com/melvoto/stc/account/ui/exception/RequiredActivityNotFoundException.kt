package com.melvoto.stc.account.ui.exception

/**
 * The [RequiredActivityNotFoundException] class is used to signal that a required activity could not be found.
 */
class RequiredActivityNotFoundException : Exception()
