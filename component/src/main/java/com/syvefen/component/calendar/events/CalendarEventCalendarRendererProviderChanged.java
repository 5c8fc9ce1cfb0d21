/*
 * Event pairing a component with a renderer provider; both are stored once by the constructor and
 * only read afterwards, with the component held in the base class.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.renderers.CalendarRendererProvider;

public class CalendarEventCalendarRendererProviderChanged extends CalendarEvent
{

    private CalendarRendererProvider rendererProvider;

    public CalendarEventCalendarRendererProviderChanged(CalendarComponent calendarComponent, CalendarRendererProvider provider)
    {
        super(calendarComponent);
        
        // Stored as given, so a null provider is kept and returned as null.
        rendererProvider = provider;
    }

    public CalendarRendererProvider getCalendarRendererProvider()
    {
        return rendererProvider;
    }
}
