// Stands in for the shrunk image loader's failed-load state (U2.e_2): b is the error result, whose c is the cause.
package U2

class e_2(@JvmField val b: Result) {
    class Result(@JvmField val c: Throwable)
}
