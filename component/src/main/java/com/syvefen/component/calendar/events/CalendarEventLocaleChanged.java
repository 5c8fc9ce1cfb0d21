/*
 * Event holding a component and a Locale, both fixed at construction; a null locale is stored and
 * returned as null.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

import java.util.Locale;

public class CalendarEventLocaleChanged extends CalendarEvent
{

    private Locale locale;

    public CalendarEventLocaleChanged(CalendarComponent calendarComponent, Locale loc)
    {
        super(calendarComponent);

        locale = loc;
    }

    public Locale getLocale()
    {
        return locale;
    }
}
