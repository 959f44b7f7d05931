// Stands in for Android's cancellation listener under a made-up name: the real android.os.CancellationSignal.OnCancelListener.
package cancellation;

import android.os.CancellationSignal;

public interface CancelListener extends CancellationSignal.OnCancelListener {
}
