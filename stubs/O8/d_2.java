// Stands in for the HTTP client (R8 name O8.d_2): an engine with its configuration; no requests are made here.
package O8;

public final class d_2 {
    public final Object engine;
    public final g_2 config;
    /** The client's attributes. */
    public final h9.j_2 i = new h9.j_2();
    /** The configuration, as R8 names it. */
    public final g_2 k;

    public d_2(Object engine, g_2 config) {
        this.engine = engine;
        this.config = config;
        this.k = config;
    }
}
