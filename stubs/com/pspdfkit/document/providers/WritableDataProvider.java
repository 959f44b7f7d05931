// Stands in for the SDK's writable document data provider.
package com.pspdfkit.document.providers;

public interface WritableDataProvider extends DataProvider {
    boolean write(byte[] data);
}
