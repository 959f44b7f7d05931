// Stands in for the data-transport runtime's scheduler config (SchedulerConfig) under a made-up name: the delay before an upload job runs.
package dispatch;

public final class SchedulerConfig {
    public final long delayMs;

    public SchedulerConfig(long delayMs) {
        this.delayMs = delayMs;
    }
}
