// Stands in for the data-transport runtime's scheduler config (SchedulerConfig) under a made-up name: the delay before an upload job runs, doubled on each further attempt up to a most.
package dispatch;

public final class SchedulerConfig {
    public final long delayMs;
    public final long maxDelayMs;

    public SchedulerConfig(long delayMs, long maxDelayMs) {
        this.delayMs = delayMs;
        this.maxDelayMs = maxDelayMs;
    }

    /** Attempt 1 waits delayMs, attempt 2 twice that, and so on, never past maxDelayMs. */
    public long delayFor(int attemptNumber) {
        int doublings = Math.max(0, Math.min(attemptNumber - 1, 30));
        return Math.min(delayMs << doublings, maxDelayMs);
    }
}
