// Stands in for shrunk lambda classes merged under the R8 name L7.a_2 (kind, captured value); kind 25 is the
// content-type matcher that takes only the captured content type.
package L7;

import c9.b_2;
import c9.e_2;

public final class a_2 implements e_2 {
    public final int kind;
    public final Object value;

    public a_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public boolean a(b_2 contentType) {
        if (kind != 25) throw new UnsupportedOperationException("L7.a_2 kind " + kind + " is not in this build");
        return value.equals(contentType);
    }
}
