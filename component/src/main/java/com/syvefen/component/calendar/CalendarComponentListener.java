/*
 * Contract for a calendar event listener: getEventsListened names the event classes it wants, and
 * processCalendarEvent receives each matching event.
 */
package com.syvefen.component.calendar;

import com.syvefen.component.calendar.events.CalendarEvent;

public interface CalendarComponentListener 
{
        public void processCalendarEvent(CalendarEvent event);
        
        public Class [] getEventsListened();
}
