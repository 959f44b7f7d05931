// Stands in for the Instant native bridge's NativeInstantError: an error the Instant engine reports. Plain type: the app opens no Instant document, so nothing creates one.
package com.pspdfkit.instant.internal.jni;

public class NativeInstantError {
}
