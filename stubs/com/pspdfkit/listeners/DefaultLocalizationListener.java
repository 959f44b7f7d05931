// Stand-in for the SDK's default texts: the app's string and plural resources in the requested locale.
package com.pspdfkit.listeners;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import java.util.Locale;

public class DefaultLocalizationListener implements LocalizationListener {
    private static Resources resources(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration).getResources();
    }

    @Override
    public String getLocalizedString(Context context, int resId, Locale locale, View view) {
        return resources(context, locale).getString(resId);
    }

    @Override
    public String getLocalizedString(Context context, int resId, Locale locale, View view, Object... params) {
        return resources(context, locale).getString(resId, params);
    }

    @Override
    public String getLocalizedQuantityString(Context context, int resId, Locale locale, View view, int quantity, Object... params) {
        return resources(context, locale).getQuantityString(resId, quantity, params);
    }
}
