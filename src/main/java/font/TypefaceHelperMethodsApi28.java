/*
 * One shared instance forwards to Typeface.create(family, weight, italic), an overload that exists
 * only from API 28.
 */
package font;

import android.graphics.Typeface;

/** Typeface calls of API 28: a family at any weight from 1 to 1000. */
public final class TypefaceHelperMethodsApi28 {
    public static final TypefaceHelperMethodsApi28 INSTANCE = new TypefaceHelperMethodsApi28();

    public Typeface create(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
