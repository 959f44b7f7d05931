/*
 * Adapts the platform content-info builder to the compat builder interface and copies the built
 * result's four fields into a ContentPayload.
 */
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import viewcompat.ContentPayload
import viewcompat.ContentPayloadBuilder

/**
 * Wraps a platform object behind the compat layer: keyboard content ([impl]) or, from API 31, the
 * platform's content builder.
 */
class PlatformAdapter(@JvmField val impl: Any?) : ContentPayloadBuilder {
    /**
     * ContentInfo.Builder exists only from API 31, so this constructor needs a device at that
     * level or above.
     */
    constructor(clip: ClipData, source: Int) : this(ContentInfo.Builder(clip, source))

    private val builder get() = impl as ContentInfo.Builder

    override fun setLinkUri(uri: Uri?) { builder.setLinkUri(uri) }

    override fun setExtras(extras: Bundle?) { builder.setExtras(extras) }

    override fun build(): ContentPayload {
        val info = builder.build()
        return ContentPayload(info.clip, info.source, info.linkUri, info.extras)
    }
}
