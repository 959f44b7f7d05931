/*
 * Returns the current time in milliseconds: index 0 reads SystemClock.elapsedRealtime() and any
 * other index reads System.currentTimeMillis().
 */
package app.timing;

import android.os.SystemClock;

public final class Clock {
    public final int index;

    public Clock(int i) {
        this.index = i;
    }

    public final long now() {
        switch (this.index) {
            case 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
