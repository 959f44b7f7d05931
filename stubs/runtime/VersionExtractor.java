// Stands in for Firebase's library version extractor (LibraryVersionComponent.VersionExtractor) under a made-up name: reads a library's version from the app context.
package runtime;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
