// Stand-in for the SDK's custom data provider of document bytes.
package com.pspdfkit.document.providers;

public interface DataProvider {
    long getSize();
}
