// Stands in for the HTTP client's kotlinx-serialization converter (R8 name f9.j_2): made with the Json format it
// converts with (not read here).
package f9;

import kotlinx.serialization.json.Json;

public final class j_2 {
    public j_2(Json format) { }
}
