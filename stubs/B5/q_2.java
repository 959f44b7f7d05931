// Stands in for R8's merged clock class B5.q_2, which app.timing.ClockSources builds with kinds 4 and 5; nothing in the build reads it.
package B5;

public final class q_2 {
    public final int kind;

    public q_2(int kind) {
        this.kind = kind;
    }
}
