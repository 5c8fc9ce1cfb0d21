/*
 * Declares the single paint operation that draws one week-number cell with the given graphics,
 * parent component and cell info.
 */
package com.syvefen.component.calendar.renderers.weekcellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarWeekCellInfo;

import java.awt.Graphics;

public interface CalendarWeekCellRenderer
{
     public void paint(Graphics g, CalendarComponent calendarParent, CalendarWeekCellInfo weekInfo);
}
