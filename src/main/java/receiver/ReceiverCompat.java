/*
 * Registers broadcast receivers and starts foreground services through Context. When flag bit 4 is
 * set and no permission is given, the receiver is registered under the app's own package-prefixed
 * permission, and only after n_2.c returns 0 for it. Otherwise the given permission is used, and
 * only bit 1 of the flags is passed through.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import e1.n_2;

import util.StringFormatter;

public abstract class ReceiverCompat
{
    public static Intent registerReceiverCompat(
        final Context context,
        final BroadcastReceiver broadcastReceiver,
        final IntentFilter intentFilter,
        final String s,
        final Handler handler,
        final int n)
    {
        // A non-exported receiver without its own permission is guarded by the app's dynamic receiver permission.
        if ((n & 0x4) != 0x0 && s == null) {
            final String string = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // Any nonzero result from n_2.c aborts the call with a RuntimeException that names the
            // permission.
            if (n_2.c(context, string) != 0) {
                throw new RuntimeException(StringFormatter.concat("Permission ", string,
                        " is required by your application to receive broadcasts, please add it to your manifest"));
            }
            // This path uses the four-argument registerReceiver, so none of the flags are passed
            // on.
            return context.registerReceiver(broadcastReceiver, intentFilter, string, handler);
        }
        // Only bit 1 survives the mask: flags 5 become 1 and flags 6 become 0.
        return context.registerReceiver(broadcastReceiver, intentFilter, s, handler, n & 0x1);
    }
    
    public static ComponentName startForegroundServiceCompat(final Context context, final Intent intent) {
        return context.startForegroundService(intent);
    }
}
