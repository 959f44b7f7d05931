// Stands in for the Kotlin toString builder step under a made-up name: appends the last field and the closing text.
package text;

public final class ListElementAccessor {
    private ListElementAccessor() {}

    public static String appendField(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }
}
