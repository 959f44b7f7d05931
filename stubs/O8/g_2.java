// Stands in for the HTTP client's configuration builder (R8 name O8.g_2): installed plugins with their set-up.
package O8;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Object, Object> plugins = new LinkedHashMap<>();
    /** Each plugin's set-up by its key (pluginConfigurations). */
    public final Map<Object, Object> b = new LinkedHashMap<>();
    /** expectSuccess: whether unsuccessful responses fail the call. */
    public boolean f = false;

    /** Installs [plugin] with its [configure] block. */
    public void a(Object plugin, Object configure) {
        plugins.put(plugin, configure);
        // A second install replaces the earlier set-up here; Ktor runs both blocks, earlier first.
        if (plugin instanceof U8.t_2) b.put(((U8.t_2) plugin).getKey(), configure);
    }
}
