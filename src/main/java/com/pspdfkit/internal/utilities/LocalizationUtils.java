package com.pspdfkit.internal.utilities;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.pspdfkit.internal.utilities.logging.LogFormatter;
import com.pspdfkit.utils.PdfLog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class LocalizationUtils {

    private static final String TAG = "PSPDF.LocalizationUtils";

    /**
     * @param context Context that is used to access resources.
     * @param resId   The resource identifier of the string to localize.
     * @return A localized String from the default table given the string identifier.
     */
    public static String getLocalizedString(@NonNull final Context context, @StringRes final int resId) {
        return getLocalizedString(context, resId, null);
    }

    /**
     * @param context Context that is used to access resources.
     * @return A String representing the date in the default format for the current locale.
     */
    public static String getCurrentDate(@NonNull final Context context) {
        // The date is read once per call, so two consecutive calls can straddle midnight.
        return DateFormat.getDateFormat(context).format(Calendar.getInstance().getTime());
    }

    /**
     * @param context Context that is used to access resources.
     * @return A String representing the date and time in the default format for the current locale.
     */
    public static String getCurrentDateTime(@NonNull final Context context) {
        // Date and time come from separate formatters; a single timestamp is shared so both halves
        // describe the same instant.
        final java.text.DateFormat dateFormat = DateFormat.getDateFormat(context);
        final java.text.DateFormat timeFormat = DateFormat.getTimeFormat(context);
        final Date timestamp = Calendar.getInstance().getTime();

        return dateFormat.format(timestamp) + ", " + timeFormat.format(timestamp);
    }

    /**
     * @param context Context that is used to access resources.
     * @return A String representing the time in the default short format for the current locale.
     */
    public static String getCurrentTime(@NonNull final Context context) {
        return DateFormat.getTimeFormat(context).format(Calendar.getInstance().getTime());
    }

    /**
     * @param context Context that is used to access resources.
     * @param resId   The resource identifier of the string to localize.
     * @param view    The view the string is shown in, may be {@code null}.
     * @return A localized String from the default table given the string identifier.
     */
    public static String getLocalizedString(@NonNull final Context context, @StringRes final int resId, @Nullable final View view) {
        // Resolution goes through whichever listener the holder currently returns, so the result
        // depends on that listener, not only on the resource table.
        return LocalizationListenerHolder.INSTANCE.getLocalizationListener().getLocalizedString(context, resId, getLocale(context), view);
    }

    public static Locale getLocale(@NonNull final Context context) {
        // Only the first locale of the configuration's list is used; the others are ignored.
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @NonNull
    public static String getLocalizedStringWithEllipsis(@NonNull final Context context,
                                                       @StringRes final int resId) {
        // Appends the single ellipsis character U+2026, not three dots.
        return getLocalizedString(context, resId).concat("\u2026");
    }

    /**
     * @param context Context that is used to access resources.
     * @param resId   The resource identifier of the string to localize.
     * @param view    The view the string is shown in, may be {@code null}.
     * @param params  A list of parameters to fill into the string.
     * @return A localized String from the default table given the string identifier.
     */
    public static String getLocalizedString(@NonNull final Context context, @StringRes final int resId, @Nullable final View view, Object... params) {
        return LocalizationListenerHolder.INSTANCE.getLocalizationListener().getLocalizedString(context, resId, getLocale(context), view, params);
    }

    /**
     * @param context  Context that is used to access resources.
     * @param resId    The resource identifier of the string to localize.
     * @param view     The view the string is shown in, may be {@code null}.
     * @param quantity The quantity for which the str should be localized.
     * @param params   A list of parameters to fill into the string.
     * @return A localized String from the default table given the string identifier.
     */
    public static String getLocalizedQuantityString(@NonNull final Context context, @PluralsRes final int resId, @Nullable final View view, final int quantity,
                                                   Object... params) {
        // All formatting, including the plural choice for quantity, is done by the listener; this
        // method only logs and returns the result.
        final String localizedString = LocalizationListenerHolder.INSTANCE.getLocalizationListener().getLocalizedQuantityString(context, resId,
            getLocale(context), view, quantity, params);
        // The message is built lazily in a lambda, so the resource lookup in the builder runs only
        // when verbose logging is on.
        PdfLog.v(TAG, () -> buildQuantityLogMessage(context, resId, quantity, localizedString, view));
        return localizedString;
    }

    private static String buildQuantityLogMessage(@NonNull Context context, @PluralsRes int resId, int quantity, String localized, View view) {
        // The entry name is looked up from resId, which assumes a resource with that id exists.
        return LogFormatter.format("Localize qty [%s][%d] to [%s] / [%s].", context.getResources().getResourceEntryName(resId), quantity, localized, view);
    }

    public static CharSequence getApplicationLabel(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }
}
