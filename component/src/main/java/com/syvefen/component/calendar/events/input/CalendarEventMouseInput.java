/*
 * Wraps one MouseInput as a CalendarEvent, so mouse activity can be handed to a calendar through
 * processCalendarEvent.
 */
package com.syvefen.component.calendar.events.input;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.tree.event.MouseInput;

public class CalendarEventMouseInput extends CalendarEvent
{

    /**
     * Package-private, so classes in this package can read the mouse input directly.
     */
    MouseInput mouseInput;

    public CalendarEventMouseInput(CalendarComponent calendarComponent, MouseInput mouseInput)
    {
        super(calendarComponent);

        // Stored as given, with no null check; getMouseInput returns this same reference.
        this.mouseInput = mouseInput;
    }
    
    public MouseInput getMouseInput()
    {
        return mouseInput;
    }
}
