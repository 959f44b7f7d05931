/*
 * Builds an immutable TelbeNiaDetails value from a team row with its downloadable assets and seven
 * named section assets. The constructor computes everything once: icon name, overall download
 * status, banner, one asset id per section, summed download size and an update flag; the getters
 * only return the stored fields. Status, size and the update flag all read the same
 * downloadableAssets list, while the section ids read the separate named pairs.
 */
package app.catalog;

import strings.StringOps;

import download.DownloadStatus;
import download.Downloaded;
import download.NotDownloaded;

import reference.ReferenceItemType;

import com.melvoto.kt3.data.database.entity.AssetDownloadEntity;
import com.melvoto.kt3.data.database.entity.AssetEntity;
import com.melvoto.kt3.data.database.entity.TelbeNiaEntity;
import com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails;

import java.util.ArrayList;
import java.util.Iterator;

import app.data.relation.AssetPair;
import app.data.relation.TelbeNiaWithAssets;

public final class TelbeNiaDetailsModel implements TelbeNiaDetails {
    public final String bannerImage;
    /**
     * Section asset ids; each is null when that section's pair, or the asset inside it, is absent.
     */
    public final String datacardAssetId;
    public final DownloadStatus downloadStatus;
    public final String equipmentAssetId;
    public final String factionRuleAssetId;
    public final String firefightPloyAssetId;
    public final boolean hasAssetUpdates;
    public final String iconResourceName;
    public final String telbeNiaId;
    public final String telbeNiaName;
    public final String operativeSelectionAssetId;
    public final String strategicPloyAssetId;
    public final String supplementaryInformationAssetId;
    public final int totalDownloadSize;

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getBannerImage() {
        return this.bannerImage;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getDatacardAssetId() {
        return this.datacardAssetId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final DownloadStatus getDownloadStatus() {
        return this.downloadStatus;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getEquipmentAssetId() {
        return this.equipmentAssetId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getFactionRuleAssetId() {
        return this.factionRuleAssetId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getFirefightPloyAssetId() {
        return this.firefightPloyAssetId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final boolean getHasAssetUpdates() {
        return this.hasAssetUpdates;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getIconResourceName() {
        return this.iconResourceName;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getId() {
        return this.telbeNiaId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getName() {
        return this.telbeNiaName;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getOperativeSelectionAssetId() {
        return this.operativeSelectionAssetId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getStrategicPloyAssetId() {
        return this.strategicPloyAssetId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final String getSupplementaryInformationAssetId() {
        return this.supplementaryInformationAssetId;
    }

    @Override // com.melvoto.kt3.domainmodel.reference.model.TelbeNiaDetails
    public final int getTotalDownloadSize() {
        return this.totalDownloadSize;
    }

    /**
     * Defers to the interface default, so the item type comes from TelbeNiaDetails rather than
     * this class.
     */
    @Override
    public final ReferenceItemType getType() {
        return TelbeNiaDetails.super.getType();
    }

    public TelbeNiaDetailsModel(TelbeNiaWithAssets telbeNia) {
        this.telbeNiaId = telbeNia.entity.getId();
        TelbeNiaEntity telbeNiaEntity = telbeNia.entity;
        this.telbeNiaName = telbeNiaEntity.getName();
        // Same naming rule as publications with an ic_kt_ prefix, e.g. id "a-b" gives "ic_kt_a_b".
        this.iconResourceName = "ic_kt_".concat(StringOps.replace(telbeNiaEntity.getId(), "-", "_"));
        // Status reads only this list, not the seven section pairs directly.
        ArrayList<AssetPair> downloadableAssets = telbeNia.assets;
        // Downloaded unless at least one asset has no download record
        DownloadStatus downloadStatus = Downloaded.INSTANCE;
        Iterator<AssetPair> it = downloadableAssets.iterator();
        while (it.hasNext()) {
            if (it.next().download == null) {
                downloadStatus = NotDownloaded.INSTANCE;
                break;
            }
        }
        this.downloadStatus = downloadStatus;
        this.bannerImage = telbeNiaEntity.getBannerImage();
        AssetEntity assetEntity;
        // Each section id uses the same null chain: a missing pair or a pair with no asset leaves
        // the id null instead of throwing.
        AssetPair assetPair = telbeNia.datacard;
        this.datacardAssetId = (assetPair == null || (assetEntity = assetPair.asset) == null) ? null : assetEntity.getId();
        AssetPair assetPair2 = telbeNia.operativeSelection;
        this.operativeSelectionAssetId = (assetPair2 == null || (assetEntity = assetPair2.asset) == null) ? null : assetEntity.getId();
        AssetPair assetPair3 = telbeNia.factionRule;
        this.factionRuleAssetId = (assetPair3 == null || (assetEntity = assetPair3.asset) == null) ? null : assetEntity.getId();
        AssetPair assetPair4 = telbeNia.equipment;
        this.equipmentAssetId = (assetPair4 == null || (assetEntity = assetPair4.asset) == null) ? null : assetEntity.getId();
        AssetPair assetPair5 = telbeNia.strategicPloy;
        this.strategicPloyAssetId = (assetPair5 == null || (assetEntity = assetPair5.asset) == null) ? null : assetEntity.getId();
        AssetPair assetPair6 = telbeNia.firefightPloy;
        this.firefightPloyAssetId = (assetPair6 == null || (assetEntity = assetPair6.asset) == null) ? null : assetEntity.getId();
        AssetPair assetPair7 = telbeNia.supplementaryInformation;
        String id2 = null;
        // Same rule as the other sections, written as an if so id2 stays null when the pair or its
        // asset is missing.
        if (!(assetPair7 == null || (assetEntity = assetPair7.asset) == null)) {
            id2 = assetEntity.getId();
        }
        this.supplementaryInformationAssetId = id2;
        Iterator<AssetPair> it2 = downloadableAssets.iterator();
        int i = 0;
        // Sizes from every downloadable asset are added as ints regardless of download state, so
        // the total covers the whole set; each pair's asset must be non-null here.
        while (it2.hasNext()) {
            i += it2.next().asset.getPdfSize();
        }
        this.totalDownloadSize = i;
        // A missing download counts as version 0, so it is always older than the team's asset version
        boolean hasUpdates = false;
        // An empty list skips the loop and leaves the flag false. The check is strictly less-than,
        // so a download newer than the team version is not an update: team version 3 with
        // downloads at 3 and 2 gives true, with 3 and 4 gives false.
        if (!downloadableAssets.isEmpty()) {
            Iterator<AssetPair> it3 = downloadableAssets.iterator();
            while (it3.hasNext()) {
                AssetDownloadEntity download = it3.next().download;
                if ((download != null ? download.getAssetVersion() : 0) < telbeNiaEntity.getAssetVersion()) {
                    hasUpdates = true;
                    break;
                }
            }
        }
        this.hasAssetUpdates = hasUpdates;
    }
}
