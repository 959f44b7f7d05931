/*
 * Requires only a Uri locating the asset; nothing else is exposed.
 */
package com.melvoto.kt3.domainmodel.reference.model

import android.net.Uri

interface AssetMetaData {
    val uri: Uri
}
