package com.syvefen.component.calendar.renderer;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.popup.HeaderCellRenderer;

/**
 * Header-cell renderer for the calendar; it adds nothing to HeaderCellRenderer beyond binding it
 * to the calling component.
 */
public class DayHeaderCellRenderer extends HeaderCellRenderer {
    public DayHeaderCellRenderer(CalendarComponent caller) {
        super(caller);
    }
}
