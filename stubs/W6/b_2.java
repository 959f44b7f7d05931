// Stands in for Guava's CollectPreconditions (R8 name W6.b_2): checkNonnegative (z).
package W6;

public final class b_2 {
    public static int z(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
