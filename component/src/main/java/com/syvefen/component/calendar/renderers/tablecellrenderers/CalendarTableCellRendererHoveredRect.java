package com.syvefen.component.calendar.renderers.tablecellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Graphics;

/**
 * Marks a hovered cell, or a cell on the hovered row or column, with a rectangle outline in the
 * hovered fill color over the plain cell. The day keeps the plain cell's color and font, since
 * the hovered text color is meant to stand on the hovered fill.
 */
public class CalendarTableCellRendererHoveredRect implements CalendarTableCellRenderer
{
    //draws each table cell
    public void paint(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo)
    {
        // The plain cell is painted in full; only a one-pixel outline is drawn over it.
        CalendarTableCellRendererDefault.paintCellFill(g, calendarComponentParent, cellInfo);

        g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR));
        // drawRect covers width+1 by height+1 pixels, so 1 is taken off each side; a 30x20 cell
        // gives drawRect(0,0,29,19).
        g.drawRect(0,0,cellInfo.getWidth()-1,cellInfo.getHeight()-1);

        g.setColor(CalendarTableCellRendererDefault.getPlainTextColor(calendarComponentParent.getCalendarSkin(), cellInfo));
        g.setFont(CalendarTableCellRendererDefault.getPlainFont(calendarComponentParent.getCalendarSkin(), cellInfo));
        GUIUtilities.drawCenteredString(g, cellInfo.getWidth(), cellInfo.getHeight(), cellInfo.getValue().toString());
    }
}
