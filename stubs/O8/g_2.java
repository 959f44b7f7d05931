// Stands in for the HTTP client's configuration builder (R8 name O8.g_2): installed plugins with their set-up.
package O8;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Object, Object> plugins = new LinkedHashMap<>();

    /** Installs [plugin] with its [configure] block. */
    public void a(Object plugin, Object configure) {
        plugins.put(plugin, configure);
    }
}
