/*
 * Derives an asset's local file name from its relative URL.
 */
package app.files

import com.melvoto.kt3.data.database.entity.AssetEntity

/**
 * For example, a/b/c.pdf becomes a_b_c.pdf.
 */
object AssetPaths {
    /** The local file name of an asset: its relative URL with the folders joined by '_'. */
    fun fileNameOf(asset: AssetEntity): String = asset.pdfUrl.replace('/', '_')
}
