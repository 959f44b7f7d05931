// Stands in for the SDK's Instant JSON version (com.pspdfkit.instant.client.InstantJsonVersion): only named as a type here.
package com.pspdfkit.instant.client;

public enum InstantJsonVersion {
}
