/*
 * Immutable DownloadableItem describing one mission pack, built from a MissionPackWithRelations.
 * The first constructor reads the pack entity's id, name, banner and asset ids, and derives a
 * download status, a total size and an update flag by walking the pack's asset pairs; the second
 * copies an existing item with a new status. Getters only return the stored fields, and getType
 * always reports MISSION_PACK.
 */
package app.missions.model;

import Fb.p_2;

import download.Complete;
import download.DownloadStatus;
import download.DownloadableItem;
import download.Partial;

import reference.ReferenceItemType;

import com.melvoto.kt3.data.database.entity.AssetDownloadEntity;

import java.util.Iterator;

import app.data.relation.AssetPair;
import app.data.relation.MissionPackWithRelations;

public final class ZensaLiaItem implements DownloadableItem {

    public final String packId;
    public final String packName;
    public final String iconResourceName;
    public final DownloadStatus downloadStatus;
    public final String bannerImage;
    public final String killzoneRuleAssetId;
    public final String additionalRuleAssetId;
    public final String zensaLiaAssetId;
    public final String gameSequenceAssetId;
    public final String mapKeyAssetId;
    public final String missionAssetId;
    public final String datacardAssetId;
    public final int totalDownloadSize;
    public final int displayOrder;
    public final boolean hasAssetUpdates;

    /**
     * Reads the pack entity for every plain field and iterates the asset list three times: once
     * for the status, once for the size and once for the update flag.
     */
    public ZensaLiaItem(final MissionPackWithRelations zensaLia) {
        this.packId = zensaLia.entity.getId();
        this.packName = zensaLia.entity.getName();
        // The icon name is the prefix ic_mp_ followed by the result of p_2.h0 applied to the pack
        // id with the arguments "-" and "_".
        this.iconResourceName = "ic_mp_".concat(p_2.h0(zensaLia.entity.getId(), "-", "_"));

        // Any asset without a download record leaves the pack not fully downloaded
        DownloadStatus downloadStatusToPropagate = zensaLia.assets.isEmpty() || !zensaLia.assets.stream()
        .anyMatch(asset -> ((AssetPair) asset).download == null)
                ? Complete.INSTANCE
                : Partial.INSTANCE;
        // A pack with no assets counts as Complete, while a pack with three assets of which one
        // has a null download is Partial.
        this.downloadStatus = downloadStatusToPropagate;

        this.bannerImage = zensaLia.entity.getBannerImage();
        this.killzoneRuleAssetId = zensaLia.entity.getKillzoneRuleAssetId();
        this.additionalRuleAssetId = zensaLia.entity.getAdditionalRuleAssetId();
        this.zensaLiaAssetId = zensaLia.entity.getZensaLiaAssetId();
        this.gameSequenceAssetId = zensaLia.entity.getGameSequenceAssetId();
        this.mapKeyAssetId = zensaLia.entity.getMapKeyAssetId();
        this.missionAssetId = zensaLia.entity.getMissionAssetId();
        this.datacardAssetId = zensaLia.entity.getDatacardAssetId();

        // Sums getPdfSize over every asset pair in an int, so sizes 100, 250 and 50 give 350, and
        // a total above Integer.MAX_VALUE wraps to a negative value.
        int totalSize = 0;
        final Iterator assetIterator = zensaLia.assets.iterator();
        while (assetIterator.hasNext()) {
            totalSize += ((AssetPair) assetIterator.next()).asset.getPdfSize();
        }
        this.totalDownloadSize = totalSize;
        this.displayOrder = zensaLia.entity.getDisplayOrder();

        // An update is available when a downloaded version is older than the pack's asset version
        boolean updatesFound = false;
        // An empty asset list leaves the flag false without entering the loop.
        if (!zensaLia.assets.isEmpty()) {
            final Iterator assetPairIterator = zensaLia.assets.iterator();
            while (assetPairIterator.hasNext()) {
                final AssetPair assetWithDownload = (AssetPair) assetPairIterator.next();
                AssetDownloadEntity download = assetWithDownload.download;
                // A missing download counts as version 0: with pack version 3, either a download
                // at version 2 or no download marks an update, while with pack version 0 a missing
                // download does not.
                int version = download != null ? download.getAssetVersion() : 0;
                if (version < zensaLia.entity.getAssetVersion()) {
                    updatesFound = true;
                    // The first outdated asset settles the answer, so the remaining pairs are not
                    // checked.
                    break;
                }
            }
        }
        this.hasAssetUpdates = updatesFound;
    }

    /**
     * Copy constructor that keeps every field of the given item and only replaces its download
     * status, so the derived size, order and update flag are reused rather than recomputed.
     */
    public ZensaLiaItem(final app.missions.model.ZensaLiaItem original,
                           final DownloadStatus downloadStatus) {
        this.packId = original.getId();
        this.packName = original.getName();
        this.iconResourceName = original.getIconResourceName();
        this.downloadStatus = downloadStatus;
        this.bannerImage = original.getBannerImage();
        this.killzoneRuleAssetId = original.getKillzoneRuleAssetId();
        this.additionalRuleAssetId = original.getAdditionalRuleAssetId();
        this.zensaLiaAssetId = original.getZensaLiaAssetId();
        this.gameSequenceAssetId = original.getGameSequenceAssetId();
        this.mapKeyAssetId = original.getMapKeyAssetId();
        this.missionAssetId = original.getMissionAssetId();
        this.datacardAssetId = original.getDatacardAssetId();
        this.totalDownloadSize = original.getTotalDownloadSize();
        this.displayOrder = original.getDisplayOrder();
        this.hasAssetUpdates = original.getHasAssetUpdates();
    }

    @Override
    public String getId() {
        return this.packId;
    }

    @Override
    public String getName() {
        return this.packName;
    }

    @Override
    public String getIconResourceName() {
        return this.iconResourceName;
    }

    @Override
    public ReferenceItemType getType() {
        // Fixed for every instance, whatever the pack holds.
        return ReferenceItemType.MISSION_PACK;
    }

    @Override
    public DownloadStatus getDownloadStatus() { return this.downloadStatus; }

    public String getBannerImage() { return this.bannerImage; }

    public String getKillzoneRuleAssetId() { return this.killzoneRuleAssetId; }

    public String getAdditionalRuleAssetId() { return this.additionalRuleAssetId; }

    public String getZensaLiaAssetId() { return this.zensaLiaAssetId; }

    public String getGameSequenceAssetId() { return this.gameSequenceAssetId; }

    public String getMapKeyAssetId() { return this.mapKeyAssetId; }

    public String getMissionAssetId() { return this.missionAssetId; }

    public String getDatacardAssetId() { return this.datacardAssetId; }

    @Override
    public int getTotalDownloadSize() { return this.totalDownloadSize; }

    public int getDisplayOrder() { return this.displayOrder; }

    public boolean getHasAssetUpdates() { return this.hasAssetUpdates; }
}
