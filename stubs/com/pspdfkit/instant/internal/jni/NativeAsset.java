// Stands in for the Instant native bridge's NativeAsset: an asset (file attachment) the Instant engine loaded from the server. Plain type: the app opens no Instant document, so nothing creates one.
package com.pspdfkit.instant.internal.jni;

public class NativeAsset {
}
