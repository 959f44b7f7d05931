// Stands in for a shrunk library receiver (x2.b_2) of a saved value under an id: d takes it.
package x2;

import java.io.Serializable;

public interface b_2 {
    void d(int id, Serializable value);
}
