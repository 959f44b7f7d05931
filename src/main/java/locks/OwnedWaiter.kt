package locks

/** A waiter for the lock, with the owner it takes the lock for. */
class OwnedWaiter(@JvmField val owner: Any?)
