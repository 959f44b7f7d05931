// Stand-in for the SDK's hook that supplies the texts the SDK shows.
package com.pspdfkit.listeners;

import android.content.Context;
import android.view.View;
import java.util.Locale;

public interface LocalizationListener {
    String getLocalizedString(Context context, int resId, Locale locale, View view);

    String getLocalizedString(Context context, int resId, Locale locale, View view, Object... params);

    String getLocalizedQuantityString(Context context, int resId, Locale locale, View view, int quantity, Object... params);
}
