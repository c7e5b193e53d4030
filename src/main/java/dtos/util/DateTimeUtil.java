package dtos.util;

import dtos.APIPojos.ReportRequest;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    /**
     * Signed number of days from {@code from} to {@code to}: 0 for the same day, negative when
     * {@code to} lies before {@code from}.
     */
    public static int checkDifferenceInDays(LocalDate from, LocalDate to) {
        return (int) ChronoUnit.DAYS.between(from, to);
    }

    /**
     * The window is an interval "start/end", such as "2024-05-01/2024-05-07". The start date key
     * gives the part before the slash, the end date key the part after it; no window gives null.
     */
    public static String extractDatesFromWindow(String window, String dateKey) {
        if (window == null) {
            return null;
        }
        String[] dates = window.split("/");
        return ReportRequest.startDate.equals(dateKey) ? dates[0] : dates[1];
    }
}
