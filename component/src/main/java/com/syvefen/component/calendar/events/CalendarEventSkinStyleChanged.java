/*
 * Event holding a component and a skin style, both set once by the constructor.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.skins.styles.CalendarSkinStyle;

public class CalendarEventSkinStyleChanged extends CalendarEvent
{

    /**
     * Private and never reassigned after the constructor, so the getter always returns the style
     * passed in.
     */
    private CalendarSkinStyle calendarSkinStyle;

    public CalendarEventSkinStyleChanged(CalendarComponent calendarComponent, CalendarSkinStyle style)
    {
        super(calendarComponent);
        
        calendarSkinStyle = style;
    }

    public CalendarSkinStyle getCalendarSkinStyle()
    {
        return calendarSkinStyle;
    }
}
