// Stands in for the HTTP client's content-negotiation plugin (R8 name V8.g_2): c is the plugin key.
package V8;

public final class g_2 {
    public static final g_2 c = new g_2();
}
