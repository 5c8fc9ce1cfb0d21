package com.syvefen.component.calendar.renderers.tablecellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Graphics;

/**
 * Paints the hovered day cell as an oval in the hovered fill color, with the day in the hovered text
 * color.
 */
public class CalendarTableCellRendererHoveredOval implements CalendarTableCellRenderer
{
    //draws each table cell
    public void paint(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo)
    {
        // The plain fill goes down first so the corners outside the oval show the cell's normal
        // background.
        CalendarTableCellRendererDefault.paintCellFill(g, calendarComponentParent, cellInfo);

        g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.HOVERED_CELL_FILL_COLOR));
        g.fillOval(0,0,cellInfo.getWidth(),cellInfo.getHeight());

        g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.HOVERED_CELL_TEXT_COLOR));
        // The font comes from the plain-cell rules, because the skin declares no hovered-cell
        // font.
        g.setFont(CalendarTableCellRendererDefault.getPlainFont(calendarComponentParent.getCalendarSkin(), cellInfo));
        GUIUtilities.drawCenteredString(g, cellInfo.getWidth(), cellInfo.getHeight(), cellInfo.getValue().toString());
    }
}
