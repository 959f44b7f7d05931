// Stands in for androidx.activity's ActivityResultRegistry under its shrunk name (h.i_2): request codes and keys of the launched
// contracts (a), the keys launched and waiting (d), each key's callback and contract (e), and the results that came before their
// callback (f parsed, g raw); a delivers a raw result.
package h;

import android.content.Intent;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final Map<Integer, String> a = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, e_2> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();

    /** Delivers a result to the callback of the request code, or keeps it until one is registered; false for an unknown code. */
    public final boolean a(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) return false;
        e_2 callbackAndContract = e.get(key);
        if (callbackAndContract != null && callbackAndContract.a != null && d.contains(key)) {
            callbackAndContract.a.a(callbackAndContract.b.c(resultCode, data));
            d.remove(key);
        } else {
            f.remove(key);
            // The raw result is kept here as a Pair of code and intent in a map. androidx.activity
            // keeps an ActivityResult in a Bundle instead.
            g.put(key, new Pair<>(resultCode, data));
        }
        return true;
    }
}
