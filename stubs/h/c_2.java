// Stands in for androidx.activity's ActivityResultContract under its shrunk name (h.c_2): c reads the result from a result code
// and intent.
package h;

import android.content.Intent;

public interface c_2 {
    Object c(int resultCode, Intent data);
}
