/*
 * Holds UTF-8 in one static field for every caller that converts text bytes.
 */
package text

object TextCharsets {
    @JvmField
    val charset = Charsets.UTF_8
}
