/*
 * Holds what is needed to load a bundled asset file: an executor and callback for delivering
 * results, the asset path, a cache file, and header bytes chosen for the running Android version.
 * openAsset opens the asset as a file-descriptor stream and reports compressed-asset failures
 * through the callback, while dispatch sends a result code and value through the executor.
 */
package app.storage2;

import android.content.res.AssetManager;
import android.os.Build;

import com.pspdfkit.internal.utilities.g0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public byte[] buffer;
    public final LoadCallback callback;
    public final File cacheFile;
    public DataChunk[] chunks;
    public final Executor executor;
    public boolean loaded = false;
    public final String path;
    public final byte[] versionBytes;

    public AssetFileLoader(AssetManager assetManager, Executor executor, LoadCallback loadCallback, String path, File file) {
        this.executor = executor;
        this.callback = loadCallback;
        this.path = path;
        this.cacheFile = file;
        byte[] infoBytes = null;
        // Pick the header bytes matching the running platform version; newer versions get none
        if (Build.VERSION.SDK_INT <= 34) {
            switch (Build.VERSION.SDK_INT) {
                case 24:
                case 25:
                    infoBytes = VersionHeaders.API_24;
                    break;
                case 26:
                    infoBytes = VersionHeaders.API_26;
                    break;
                case 27:
                    infoBytes = VersionHeaders.API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    infoBytes = VersionHeaders.API_28;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    infoBytes = VersionHeaders.API_31;
                    break;
                default:
                    break;
            }
        }
        this.versionBytes = infoBytes;
    }

    /**
     * openFd works only for assets stored uncompressed in the package; when the
     * FileNotFoundException message mentions compression the callback gets onCompressedAsset,
     * every FileNotFoundException returns null, and other IOExceptions propagate.
     */
    public final FileInputStream openAsset(AssetManager assets, String assetName) throws IOException {
        FileInputStream fileInputStream;
        try {
            fileInputStream = assets.openFd(assetName).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null && message.contains("compressed")) {
                this.callback.onCompressedAsset();
            }
            return null;
        }
        return fileInputStream;
    }

    public final void dispatch(int resultCode, Serializable result) {
        // Runs a g0_2 built from the result code, this loader and the result on the executor
        // rather than calling the callback directly.
        this.executor.execute(new g0_2(resultCode, 4, this, result));
    }
}
