/*
 * Paints a week-number cell in its hover look: the skin's week fill and text colors, each
 * lightened with brighter(), and the week font, with the value centred.
 */
package com.syvefen.component.calendar.renderers.weekcellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarWeekCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Graphics;

public class CalendarWeekCellRendererHoveredRect implements CalendarWeekCellRenderer
{
    /**
     * The fill is drawn even when a background renderer is present, so the hovered cell always
     * covers the background.
     */
    public void paint(Graphics g, CalendarComponent calendarParent, CalendarWeekCellInfo weekInfo)
    {
        //fill it with the fill color
        g.setColor(calendarParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR).brighter());
        g.fillRect(0, 0, weekInfo.getWidth(), weekInfo.getHeight());

        //draw week number
        g.setColor(calendarParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.WEEK_CELL_TEXT_COLOR).brighter());
        g.setFont(calendarParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.WEEK_CELL_FONT));
        GUIUtilities.drawCenteredString(g, weekInfo.getWidth(), weekInfo.getHeight(), weekInfo.getValue().toString());
    }
}
