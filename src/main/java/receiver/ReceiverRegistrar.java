/*
 * Registers a receiver through Context, passing the permission, handler and flags through as
 * given, with no checks or masking.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public abstract class ReceiverRegistrar
{
    public static Intent registerReceiver(final Context context, final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter, final String s, final Handler handler, final int n) {
        return context.registerReceiver(broadcastReceiver, intentFilter, s, handler, n);
    }
}
