// Stands in for the data-transport runtime's critical section (SynchronizationGuard.CriticalSection) under a made-up name: the block a guard runs alone.
package sync;

public interface Task extends GuardedBlock<Object> {
}
