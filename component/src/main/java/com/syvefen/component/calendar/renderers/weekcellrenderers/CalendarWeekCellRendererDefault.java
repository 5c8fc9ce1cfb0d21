/*
 * Paints a week-number cell with the skin's week fill color, unless a background renderer is
 * present, and then draws the week value centred in the skin's week text color and font.
 */
package com.syvefen.component.calendar.renderers.weekcellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarWeekCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Graphics;

public class CalendarWeekCellRendererDefault implements CalendarWeekCellRenderer
{
    public void paint(Graphics g, CalendarComponent calendarParent, CalendarWeekCellInfo weekInfo)
    {
        // With a background renderer present the fill is skipped, so only the week number is drawn
        // over that background.
        if (!calendarParent.getCalendarRendererProvider().hasBackgroundRenderer(calendarParent))
        {
            //fill it with the fill color
            g.setColor(calendarParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.WEEK_CELL_FILL_COLOR));
            g.fillRect(0, 0, weekInfo.getWidth(), weekInfo.getHeight());
        }

        //draw week number
        g.setColor(calendarParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.WEEK_CELL_TEXT_COLOR));
        g.setFont(calendarParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.WEEK_CELL_FONT));
        // The cell's value is drawn as its string form, centred in the cell's width and height.
        GUIUtilities.drawCenteredString(g, weekInfo.getWidth(), weekInfo.getHeight(), weekInfo.getValue().toString());

    }

}
