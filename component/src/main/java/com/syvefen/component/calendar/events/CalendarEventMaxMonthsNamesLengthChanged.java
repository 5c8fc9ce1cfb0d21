/*
 * Event holding a component and a maximum length for month names; the int is stored as passed,
 * with no check for zero or negative lengths.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

public class CalendarEventMaxMonthsNamesLengthChanged extends CalendarEvent
{

    private int maxMonthsNamesLength;

    public CalendarEventMaxMonthsNamesLengthChanged(CalendarComponent calendarComponent, int length)
    {
        super(calendarComponent);
        
        maxMonthsNamesLength = length;
    }

    public int getMaxMonthsNamesLength()
    {
        return maxMonthsNamesLength;
    }
}
