/*
 * Event holding a component and a flag for whether extra month days are visible; the flag is fixed
 * by the constructor and read back through getExtraMonthDaysVisible.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

public class CalendarEventExtraMonthDaysVisibleStatusChanged extends CalendarEvent
{

    private boolean extraMonthDaysVisible;

    public CalendarEventExtraMonthDaysVisibleStatusChanged(CalendarComponent calendarComponent, boolean status)
    {
        super(calendarComponent);
        
        extraMonthDaysVisible = status;
    }

    public boolean getExtraMonthDaysVisible()
    {
        return extraMonthDaysVisible;
    }
}
