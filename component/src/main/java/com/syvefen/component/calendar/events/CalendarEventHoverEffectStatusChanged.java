/*
 * Event holding a component and the hover-effect on/off flag.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

public class CalendarEventHoverEffectStatusChanged extends CalendarEvent
{

    private boolean hoverEffectStatus = false;

    public CalendarEventHoverEffectStatusChanged(CalendarComponent calendarComponent, boolean hoverEffectStatus)
    {
        super(calendarComponent);
        
        // The this prefix is needed because the parameter shadows the field of the same name.
        this.hoverEffectStatus = hoverEffectStatus;
    }

    public boolean getHoverEffectStatus()
    {
        return hoverEffectStatus;
    }
}
