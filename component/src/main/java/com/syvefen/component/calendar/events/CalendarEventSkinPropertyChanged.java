/*
 * Event pairing a component with a calendar property key and its new value, typed as Object so one
 * event class covers properties of any value type.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarProperty;

public class CalendarEventSkinPropertyChanged extends CalendarEvent
{

    /**
     * These two fields have package access, so other classes in the events package can read or
     * change them directly, not only through the getters.
     */
    CalendarProperty calendarProperty;
    Object propertyValue;

    public CalendarEventSkinPropertyChanged(CalendarComponent calendarComponent, CalendarProperty property, Object value)
    {
        super(calendarComponent);
        
        calendarProperty = property;
        propertyValue = value;
    }

    public CalendarProperty getCalendarProperty()
    {
        return calendarProperty;
    }

    public Object getPropertyValue()
    {
        return propertyValue;
    }
}
