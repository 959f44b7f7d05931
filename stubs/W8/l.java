// Stands in for the HTTP client's default-request plugin (R8 name W8.l): e is the plugin key.
package W8;

public final class l {
    public static final l e = new l();
}
