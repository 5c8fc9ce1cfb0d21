/*
 * Event holding a component and a grid-visibility flag, both set at construction.
 */
package com.syvefen.component.calendar.events;

import com.syvefen.component.calendar.CalendarComponent;

public class CalendarEventGridVisibleStatusChanged extends CalendarEvent
{

    /**
     * The false initializer is replaced by the only constructor, so it never shows through.
     */
    private boolean showGrid = false;

    public CalendarEventGridVisibleStatusChanged(CalendarComponent calendarComponent, boolean show)
    {
        super(calendarComponent);
        
        showGrid = show;
    }

    public boolean getShowGrid()
    {
        return showGrid;
    }
}
