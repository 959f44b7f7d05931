// Stands in for the sign-in SDK's base failure (Auth0Exception, made-up name errors.RequestError).
package errors

open class RequestError(message: String, cause: Throwable? = null) : Exception(message, cause)
