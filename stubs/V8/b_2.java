// Stands in for the HTTP client's content-negotiation configuration (R8 name V8.b_2): b its converter registrations.
package V8;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final List<a_2> b = new ArrayList<>();
}
