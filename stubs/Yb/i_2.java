// Stands in for kotlinx-serialization-json's JsonBuilder under its shrunk name (Yb.i_2): the flags a Json set-up block
// turns on (c, d, e).
package Yb;

public final class i_2 {
    public boolean c;
    public boolean d;
    public boolean e;
}
