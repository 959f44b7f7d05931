// Stands in for kotlinx-serialization-json's default Json instance under its shrunk holder (r5.a_2): a is Json.Default.
package r5;

import kotlinx.serialization.json.Json;

public final class a_2 {
    public static final Json a = Json.Default;

    private a_2() {}
}
