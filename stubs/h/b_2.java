// Stands in for androidx.activity's ActivityResultCallback under its shrunk name (h.b_2): a takes the result.
package h;

public interface b_2 {
    void a(Object result);
}
