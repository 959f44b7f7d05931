// Stands in for shrunk lambda classes merged under the R8 name L7.a_2 (kind, captured value); kind 25 is the
// content-type matcher that takes only the captured content type (never asked here).
package L7;

import c9.e_2;

public final class a_2 implements e_2 {
    public a_2(int kind, Object value) {
    }
}
