/*
 * Pairs a fixed key with an initially empty HashMap created for each instance.
 */
package receiver;

import java.util.HashMap;

public final class KeyedStore implements KeyedStoreContract
{
    public final HashMap map = new HashMap();
    public final String key;
    
    public KeyedStore(final String key) {
        this.key = key;
    }
}
