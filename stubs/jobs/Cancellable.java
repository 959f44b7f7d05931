// Stands in for a cancellable piece of work under a made-up name (jobs.Cancellable): cancel stops it.
package jobs;

public interface Cancellable {
    void cancel();
}
