// Stands in for the HTTP client's JSON content-type matcher (R8 name V8.j_2): application/json and any "+json" type.
package V8;

import c9.b_2;
import c9.e_2;

public final class j_2 implements e_2 {
    public static final j_2 a = new j_2();

    @Override
    public boolean a(b_2 contentType) {
        String type = contentType.value.toLowerCase(java.util.Locale.ROOT);
        int parameters = type.indexOf(';');
        if (parameters >= 0) type = type.substring(0, parameters).trim();
        return type.equals("application/json") || type.endsWith("+json");
    }
}
