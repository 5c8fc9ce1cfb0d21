/*
 * Abstract base for calendar events, storing the component given to its constructor and returning
 * it unchanged from its getter.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

public abstract class CalendarEvent
{

    private CalendarComponent component = null;

    public CalendarEvent(CalendarComponent calendarComponent)
    {
        component = calendarComponent;
    }

    public CalendarComponent getCalendarComponent()
    {
        return component;
    }
}
