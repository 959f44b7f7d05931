// Stand-in for the SDK's native PDF date conversion: PDFBox's date converter does the work.
package com.pspdfkit.internal.jni;

import java.util.Calendar;
import java.util.Date;
import org.apache.pdfbox.util.DateConverter;

public final class NativeDateUtilities {
    private NativeDateUtilities() {}

    /** Parses a PDF date string ("D:YYYYMMDDHHmmSS..."); null when it is not one. */
    public static Date stringToPdfDate(String pdfDate) {
        Calendar calendar = DateConverter.toCalendar(pdfDate);
        return calendar == null ? null : calendar.getTime();
    }

    public static String pdfDateToString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DateConverter.toString(calendar);
    }
}
