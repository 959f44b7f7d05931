// Stands in for the Instant layer's progress of one asset download (AssetInfo holds one). Plain type: the app opens no Instant document, so nothing creates one.
package com.pspdfkit.internal.instant.assets;

public class AssetProgress {
}
