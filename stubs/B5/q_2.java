// Stands in for R8's merged clock class B5.q_2 (the data-transport runtime's clock providers), which app.timing.ClockSources builds with kinds 4 and 5: kind 4 gives the uptime clock, kind 5 the wall clock.
package B5;

import app.timing.Clock;
import transport.SystemClock;

public final class q_2 implements SystemClock {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Clock(kind == 4 ? 0 : 1);
    }
}
