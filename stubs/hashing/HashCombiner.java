// Stands in for the Kotlin data-class hash step under a made-up name: folds a field's hash into the total.
package hashing;

public final class HashCombiner {
    private HashCombiner() {}

    /** (total + value) * multiplier, as data-class hashCode folds each field. */
    public static int mixHash(int value, int total, int multiplier) { return (total + value) * multiplier; }
}
