// Stands in for the sign-in SDK's request callback (made-up name callback.RequestCallback): a result or a failure.
package callback

import errors.RequestError

interface RequestCallback<T> {
    fun onSuccess(result: T)

    fun onFailure(error: RequestError)
}
