// Stands in for Compose's MutableIntState under a made-up name.
package runtime;

public interface IntState extends ComposeState {
    int getIntValue();

    void setIntValue(int value);
}
