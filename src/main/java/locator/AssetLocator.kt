package locator

import dao.AssetFileDao
import dao.ContentDao
import dao.DownloadDao
import java.io.File

/** Finds downloaded asset files: the download, asset file and content DAOs over [downloadsDirectory]. */
class AssetLocator(
    @JvmField val downloadDao: DownloadDao,
    @JvmField val assetFileDao: AssetFileDao,
    @JvmField val contentDao: ContentDao,
    @JvmField val downloadsDirectory: File,
)
