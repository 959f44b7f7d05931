/*
 * Wraps a downloaded asset's location as a file Uri: the entity's filename resolved inside the
 * given directory, fixed at construction and returned by getUri.
 */
package app.catalog;

import android.net.Uri;

import com.melvoto.kt3.data.database.entity.AssetDownloadEntity;
import com.melvoto.kt3.domainmodel.reference.model.AssetMetaData;

import java.io.File;

public final class AssetFileMetaData implements AssetMetaData {
    public final Uri uri;

    public AssetFileMetaData(File file, AssetDownloadEntity assetDownloadEntity) {
        this.uri = Uri.fromFile(new File(file, assetDownloadEntity.getFilename()));
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.AssetMetaData
    public final Uri getUri() {
        return this.uri;
    }
}
