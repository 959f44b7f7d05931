// Stands in for androidx.core.os.ConfigurationCompat / LocaleListCompat (R8 name Z5.f_2): a configuration's locales.
package Z5;

import android.content.res.Configuration;
import android.os.LocaleList;
import java.util.Locale;

public final class f_2 {
    private final LocaleList locales;

    private f_2(LocaleList locales) {
        this.locales = locales;
    }

    public static f_2 I(Configuration configuration) {
        return new f_2(configuration.getLocales());
    }

    /** The locale at [index], or null past the end. */
    public Locale b(int index) {
        return index < locales.size() ? locales.get(index) : null;
    }
}
