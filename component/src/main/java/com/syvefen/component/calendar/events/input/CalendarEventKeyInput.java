/*
 * Wraps a KeyInput from the tree event package in a calendar event, so the key input travels
 * together with a calendar component.
 */
package com.syvefen.component.calendar.events.input;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.events.CalendarEvent;
import com.syvefen.component.tree.event.KeyInput;

public class CalendarEventKeyInput extends CalendarEvent
{

    /**
     * Package-private, so classes in the input package can reach it without the getter.
     */
    KeyInput keyInput;
    
    public CalendarEventKeyInput(CalendarComponent calendarComponent, KeyInput input)
    {
        super(calendarComponent);

        keyInput = input;
    }
    
    public KeyInput getKeyInput()
    {
        return keyInput;
    }
}
