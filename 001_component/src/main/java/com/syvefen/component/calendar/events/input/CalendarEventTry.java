package com.syvefen.component.calendar.events.input;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.tree.event.KeyInput;

public class CalendarEventTry extends CalendarEvent
{

    KeyInput tryBlock;
    
    /**
     * Wraps the key input that was received; a null input is stored as given.
     */
    public CalendarEventTry(CalendarComponent calendarComponent, KeyInput input)
    {
        super(calendarComponent);

        tryBlock = input;
    }
    
    public KeyInput getTryBlock()
    {
        return tryBlock;
    }
}
