// Stand-in for the image loader's request options (coil.request.Options) under a made-up name: the context.
package app.imagerequest

import android.content.Context

class RequestOptions(@JvmField val context: Context)
