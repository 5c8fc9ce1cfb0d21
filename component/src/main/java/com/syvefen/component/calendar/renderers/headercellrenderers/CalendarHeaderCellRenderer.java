package com.syvefen.component.calendar.renderers.headercellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarHeaderCellInfo;

import java.awt.Graphics;

/**
 * Paints one weekday header cell into a Graphics whose origin is the top-left corner of that cell.
 */
public interface CalendarHeaderCellRenderer
{
     /**
      * Called with the Graphics translated to the cell; headerInfo's width and height bound the
      * area.
      */
     public void paint(Graphics g, CalendarComponent calendarParent, CalendarHeaderCellInfo headerInfo);
}
