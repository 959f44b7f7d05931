// Stands in for the data-transport runtime's critical section (SynchronizationGuard.CriticalSection) under a made-up name: the sync.GuardedBlock.
package sync;

public interface GuardedTask extends GuardedBlock<Object> {}
