// Stands in for the SDK's shrunk content-editing helper (b_2): b configures the JSON reader of content-editing data.
package com.pspdfkit.internal.contentediting

import kotlinx.serialization.json.JsonBuilder

object b_2 {
    @JvmStatic
    fun b(builder: JsonBuilder?) {
        builder!!.ignoreUnknownKeys = true
    }
}
