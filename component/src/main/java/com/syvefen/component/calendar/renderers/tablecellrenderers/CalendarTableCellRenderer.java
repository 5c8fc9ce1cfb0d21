package com.syvefen.component.calendar.renderers.tablecellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;

import java.awt.Graphics;

/**
 * Paints one day cell into a Graphics whose origin is the top-left corner of that cell.
 */
public interface CalendarTableCellRenderer
{
     public void paint(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo);
}
