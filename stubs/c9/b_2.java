// Stands in for the HTTP client's ContentType under its shrunk name (c9.b_2): a is application/json.
package c9;

public final class b_2 {
    public static final b_2 a = new b_2("application/json");

    public final String value;

    public b_2(String value) { this.value = value; }

    @Override
    public boolean equals(Object other) { return other instanceof b_2 && ((b_2) other).value.equalsIgnoreCase(value); }

    @Override
    public int hashCode() { return value.toLowerCase(java.util.Locale.ROOT).hashCode(); }

    @Override
    public String toString() { return value; }
}
