/*
 * Event holding a component and a week-visibility flag.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

public class CalendarEventWeekVisibleStatusChanged extends CalendarEvent
{

    /**
     * The false default is always replaced by the constructor argument.
     */
    private boolean weekVisibleStatus = false;

    public CalendarEventWeekVisibleStatusChanged(CalendarComponent calendarComponent, boolean status)
    {
        super(calendarComponent);

        weekVisibleStatus = status;
    }

    public boolean getWeekVisibleStatus()
    {
        return weekVisibleStatus;
    }
}
