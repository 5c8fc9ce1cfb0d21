package com.syvefen.component.calendar.util;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class CalendarUtils {
    /**
     * The result holds the first 12 names; getMonths can return a 13th entry, which is dropped
     * here.
     */
    public static String[] getMonthsNames(Locale loc) {
        String[] months = new String[12];
        DateFormatSymbols symbols = new DateFormatSymbols(loc);
        String names[] = symbols.getMonths();
        for (int i = 0; i < months.length; i++) {
            months[i] = names[i];
        }
        return months;
    }

    /**
     * A startCode that is not a Calendar weekday constant falls back to Sunday first. For example,
     * with MONDAY the result is Monday through Sunday.
     */
    public static String[] getDaysNames(Locale loc, int startCode) {
        int[] days = new int[] { Calendar.SUNDAY, Calendar.MONDAY,
                Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY };
        String daysName[] = new String[days.length];
        DateFormatSymbols symbols = new DateFormatSymbols(loc);
        String names[] = symbols.getWeekdays();
        for (int i = 0; i < daysName.length; i++) {
            daysName[i] = names[days[i]];
        }
        int dayPosi = 0; //default sunday
        for (int i = 0; i < days.length; i++) {
            if (days[i] == startCode) {
                dayPosi = i;
                break;
            }
        }
        String[] result = new String[daysName.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = daysName[(dayPosi + i) % days.length];
        }
        return result;
    }

    private static int[] WEEK_DAY_CODES = { Calendar.SUNDAY, Calendar.MONDAY,
            Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY };

    /**
     * The shared array itself is returned, so a caller that writes to it changes the result for
     * every later caller.
     */
    public static int[] getWeekDaysCodes() {
        return WEEK_DAY_CODES;
    }
}
