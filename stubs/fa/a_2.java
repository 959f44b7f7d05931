// Stand-in for kotlin's CoroutineSingletons under its shrunk name (fa.a_2).
package fa;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
