// Stands in for the SDK's document data provider: the size of the data it serves.
package com.pspdfkit.document.providers;

public interface DataProvider {
    long getSize();
}
