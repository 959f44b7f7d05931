// Stands in for the SDK's Instant JSON version (com.pspdfkit.instant.client.InstantJsonVersion).
package com.pspdfkit.instant.client;

public enum InstantJsonVersion {
    V1,
    V2
}
