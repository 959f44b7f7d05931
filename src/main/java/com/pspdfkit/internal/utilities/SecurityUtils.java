package com.pspdfkit.internal.utilities;

import android.os.Build;

import com.pspdfkit.utils.PdfLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class SecurityUtils {

    private static final String TAG = "PSPDF.SecurityUtils";

    /**
     * Checks if the current device has a security patch from at least February 2016.
     */
    public static boolean hasSecurityPatchFrom2016() {
        // SECURITY_PATCH uses the same yyyy-MM-dd format the parser expects.
        return isDateOnOrAfter(Build.VERSION.SECURITY_PATCH, "2016-02-01");
    }

    // Checks if date1 is on or after date2.
    // Dates have to be in `yyyy-MM-dd` format.
    public static boolean isDateOnOrAfter(final String date1, final String date2) {
        // SimpleDateFormat is created per call because it is not thread-safe.
        final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        GregorianCalendar Date1 = new GregorianCalendar();
        // On a parse failure the calendar keeps the current time, so an unparsable date compares
        // as now.
        try {
            Date1.setTime(formatter.parse(date1));
        } catch (ParseException e) {
            PdfLog.e(TAG, e, "Unable to parse date: " + date1);
        }
        Calendar Date2 = new GregorianCalendar();
        try {
            Date2.setTime(formatter.parse(date2));
        } catch (ParseException e) {
            PdfLog.e(TAG, e, "Unable to parse date: " + date2);
        }

        return (Date1.after(Date2) || Date1.equals(Date2));
    }
}
