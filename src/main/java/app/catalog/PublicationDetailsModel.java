/*
 * Flattens a publication row and its asset relations into an immutable PublicationDetails value.
 * All work happens once in the constructor, which derives the icon name, download status, primary
 * asset id, summed download size and update flag; the getters only return those fields. Download
 * status and asset id come from the single primary asset pair, while size and the update flag come
 * from the full assets list, so the two can disagree.
 */
package app.catalog;

import strings.StringOps;

import download.DownloadStatus;
import download.Downloaded;
import download.NotDownloaded;

import reference.ReferenceItemType;

import com.melvoto.kt3.data.database.entity.AssetDownloadEntity;
import com.melvoto.kt3.data.database.entity.AssetEntity;
import com.melvoto.kt3.data.database.entity.PublicationEntity;
import com.melvoto.kt3.domainmodel.reference.model.PublicationDetails;

import java.util.Collection;
import java.util.Iterator;

import app.data.relation.AssetPair;
import app.data.relation.PublicationWithAssets;

public final class PublicationDetailsModel implements PublicationDetails {
    public final String assetId;
    public final DownloadStatus downloadStatus;
    public final boolean hasAssetUpdates;
    public final String iconResourceName;
    public final String publicationId;
    public final String publicationName;
    public final int totalDownloadSize;

    @Override // com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
    public final String getAssetId() {
        return this.assetId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
    public final DownloadStatus getDownloadStatus() {
        return this.downloadStatus;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
    public final boolean getHasAssetUpdates() {
        return this.hasAssetUpdates;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
    public final String getIconResourceName() {
        return this.iconResourceName;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
    public final String getId() {
        return this.publicationId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
    public final String getName() {
        return this.publicationName;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.PublicationDetails
    public final int getTotalDownloadSize() {
        return this.totalDownloadSize;
    }

    /**
     * Defers to the interface default, so the item type is decided by PublicationDetails rather
     * than by this class.
     */
    @Override
    public final ReferenceItemType getType() {
        return PublicationDetails.super.getType();
    }

    public PublicationDetailsModel(PublicationWithAssets publication) {
        PublicationEntity publicationEntity = publication.entity;
        this.publicationId = publicationEntity.getId();
        this.publicationName = publicationEntity.getName();
        // Hyphens in the id become underscores to form a resource-style name, e.g. id "a-b" gives
        // "ic_pub_a_b".
        this.iconResourceName = "ic_pub_".concat(StringOps.replace(publicationEntity.getId(), "-", "_"));
        AssetPair assetPair = publication.asset;
        // Downloaded only when the primary pair exists and carries a download record; a null pair
        // or a null download gives NotDownloaded.
        this.downloadStatus = (assetPair != null ? assetPair.download : null) != null ? Downloaded.INSTANCE : NotDownloaded.INSTANCE;
        AssetEntity assetEntity;
        this.assetId = (assetPair == null || (assetEntity = assetPair.asset) == null) ? null : assetEntity.getId();
        Iterable<AssetPair> assets = publication.assets;
        // Every pair in assets must hold a non-null asset, since getPdfSize is called without a
        // check; an empty list gives a size of 0.
        Iterator<AssetPair> it = assets.iterator();
        int i = 0;
        while (it.hasNext()) {
            i += it.next().asset.getPdfSize();
        }
        this.totalDownloadSize = i;
        // Any asset that is not downloaded at exactly the publication's version needs an update
        boolean hasUpdates = false;
        // The emptiness short-cut applies only to Collections; other iterables are walked, and an
        // empty one still leaves the flag false. This compares with !=, so a download at a newer
        // version also counts as an update: publication version 3 with downloads at 3 and 4 gives
        // true.
        if (!(assets instanceof Collection) || !((Collection<?>) assets).isEmpty()) {
            Iterator<AssetPair> it2 = assets.iterator();
            while (it2.hasNext()) {
                AssetDownloadEntity assetDownloadEntity = it2.next().download;
                if (!(assetDownloadEntity != null && assetDownloadEntity.getAssetVersion() == publicationEntity.getAssetVersion())) {
                    hasUpdates = true;
                    break;
                }
            }
        }
        this.hasAssetUpdates = hasUpdates;
    }
}
