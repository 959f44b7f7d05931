/*
 * Receives load results: a compressed-asset notice, or a result code with a value.
 */
package app.storage2;

import java.io.Serializable;

public interface LoadCallback {
    void onCompressedAsset();

    void onResult(int resultCode, Serializable result);
}
