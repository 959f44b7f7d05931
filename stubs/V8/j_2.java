// Stands in for the HTTP client's JSON content-type matcher (R8 name V8.j_2): application/json and any "+json" type
// (never asked here).
package V8;

import c9.e_2;

public final class j_2 implements e_2 {
    public static final j_2 a = new j_2();
}
