// Stands in for the crash reporter's metadata store (MetaDataStore, made-up name store.MetadataStore): writes a session's keys, or its
// internal keys, as JSON in the session's folder.
package store;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class MetadataStore {
    private final File sessionsDir;

    public MetadataStore(File sessionsDir) {
        this.sessionsDir = sessionsDir;
    }

    public void write(String sessionId, Map<String, String> keys, boolean internal) throws IOException {
        File folder = new File(sessionsDir, sessionId);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, internal ? "internal-keys" : "keys"))) {
            out.write(new JSONObject(keys).toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
