/*
 * Event carrying a component, a month type and a date, all fixed by the constructor; its code
 * matches the mouse variant, so the two differ only by class.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarMonthType;

import java.util.Date;

public class CalendarEventDateSelectedByKey extends CalendarEvent
{

    private CalendarMonthType monthType;
    private Date date;

    public CalendarEventDateSelectedByKey(CalendarComponent calendarComponent, CalendarMonthType type, Date d)
    {
        super(calendarComponent);
        
        monthType = type;
        // The Date reference is kept as passed, so later changes to that Date object show through
        // getDate.
        date = d;
    }

    public CalendarMonthType getCalendarMonthType()
    {
        return monthType;
    }

    public Date getDate()
    {
        return date;
    }
}
