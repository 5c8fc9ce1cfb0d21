package com.syvefen.component.calendar.events.input;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.tree.event.CalendarCellPosition;

public class CalendarEventCatch extends CalendarEvent
{

    /**
     * Package-private, so classes in this package can read the cell position directly.
     */
    CalendarCellPosition catchBlock;

    public CalendarEventCatch(CalendarComponent calendarComponent, CalendarCellPosition exceptionBlock)
    {
        super(calendarComponent);

        catchBlock = exceptionBlock;
    }
    
    public CalendarCellPosition getCatchBlock()
    {
        return catchBlock;
    }
}
