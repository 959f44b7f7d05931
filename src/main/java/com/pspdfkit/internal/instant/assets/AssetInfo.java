/*
 * Immutable record for one asset: its id, name, URL and an AssetProgress, all set in the
 * constructor. The id, name and progress are exposed through getters.
 */
package com.pspdfkit.internal.instant.assets;

public class AssetInfo {

    private final String assetId;
    private final String assetName;
    private final String assetUrl;
    private final AssetProgress progress;

    public AssetInfo(String assetId, String assetName, String assetUrl, AssetProgress progress) {
        this.assetId = assetId;
        this.assetName = assetName;
        this.assetUrl = assetUrl;
        this.progress = progress;
    }

    public String getAssetName() {
        return assetName;
    }

    public String getAssetId() {
        return assetId;
    }

    public AssetProgress getProgress() {
        return progress;
    }
}
