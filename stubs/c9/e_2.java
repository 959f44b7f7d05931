// Stands in for the HTTP client's ContentTypeMatcher under its shrunk name (c9.e_2): only the type (no caller asks
// whether a content type is taken).
package c9;

public interface e_2 {
}
