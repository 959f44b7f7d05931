// Stands in for the Instant native bridge's NativeProgressReporter: the Instant engine's progress report of an asset download. Plain type: the app opens no Instant document, so nothing creates one.
package com.pspdfkit.instant.internal.jni;

public class NativeProgressReporter {
}
