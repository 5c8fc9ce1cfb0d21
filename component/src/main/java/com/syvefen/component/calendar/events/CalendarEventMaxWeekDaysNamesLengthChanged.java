/*
 * Event holding a component and a maximum length for weekday names; the int is stored as passed,
 * with no check for zero or negative lengths.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

public class CalendarEventMaxWeekDaysNamesLengthChanged extends CalendarEvent
{

    private int maxWeekDaysNamesLength;

    public CalendarEventMaxWeekDaysNamesLengthChanged(CalendarComponent calendarComponent, int length)
    {
        super(calendarComponent);
        
        maxWeekDaysNamesLength = length;
    }

    public int getMaxWeekDaysNamesLength()
    {
        return maxWeekDaysNamesLength;
    }
}
