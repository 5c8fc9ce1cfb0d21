/*
 * Event holding a component and the first day of the week as an int.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

import java.util.Calendar;

public class CalendarEventFirstDayOfWeekChanged extends CalendarEvent
{
    
    /**
     * The Calendar.MONDAY initializer is always overwritten by the constructor, and no range check
     * is made on the value passed.
     */
    private int firstDayOfWeek = Calendar.MONDAY;
    
    public CalendarEventFirstDayOfWeekChanged(CalendarComponent calendarComponent, int firstDay)
    {
        super(calendarComponent);
        
        firstDayOfWeek = firstDay;
    }
    
    public int getFirstDayOfWeek()
    {
        return firstDayOfWeek;
    }
}
