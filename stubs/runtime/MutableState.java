// Stands in for Compose's MutableState under a made-up name.
package runtime;

public interface MutableState extends ComposeState {
    Object getValue();

    void setValue(Object value);
}
