// Stand-in for kotlin.Deprecated under its shrunk name (aa.c_2): the annotation a hidden getter carries.
package aa;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation has none of kotlin.Deprecated's members: no message, replaceWith or level.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
}
