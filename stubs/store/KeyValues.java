// Stands in for the crash reporter's custom keys (KeysMap, made-up name store.KeyValues): the keys and values set so far.
package store;

import java.util.HashMap;
import java.util.Map;

public class KeyValues {
    public final Map<String, String> values = new HashMap<>();
}
