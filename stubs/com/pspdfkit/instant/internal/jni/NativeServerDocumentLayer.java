// Stands in for the Instant native bridge's NativeServerDocumentLayer: the Instant engine's server-synced document layer. Plain type: the app opens no Instant document, so nothing creates one.
package com.pspdfkit.instant.internal.jni;

public class NativeServerDocumentLayer {
}
