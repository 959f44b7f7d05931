/*
 * Callbacks for loading assets from a server document layer. Each method gets the layer together
 * with the loaded NativeAsset, a progress reporter, or the error that ended loading for that asset
 * id.
 */
package com.pspdfkit.internal.instant.assets;

import com.pspdfkit.instant.internal.jni.NativeAsset;
import com.pspdfkit.instant.internal.jni.NativeInstantError;
import com.pspdfkit.instant.internal.jni.NativeProgressReporter;
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;

public interface AssetLoadListener {
    void onAssetLoaded(NativeServerDocumentLayer layer, NativeAsset asset);

    void onAssetLoadProgress(NativeServerDocumentLayer layer, String assetId, NativeProgressReporter progress);

    void onAssetLoadFailed(NativeServerDocumentLayer layer, String assetId, NativeInstantError error);
}
