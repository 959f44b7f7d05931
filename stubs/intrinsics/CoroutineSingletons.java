// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons under a made-up name.
package intrinsics;

public enum CoroutineSingletons { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
