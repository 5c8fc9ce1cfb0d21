package com.syvefen.component.calendar.renderers.tablecellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarTableCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Graphics;

/**
 * Paints a day of the previous or next month. The providers hand every such day to this
 * renderer, so SHOW_EXTRA_MONTH_DAYS takes effect here: when it is off the cell stays blank.
 */
public class CalendarTableCellRendererExtraMonth implements CalendarTableCellRenderer
{
    //draws each table cell
    public void paint(Graphics g, CalendarComponent calendarComponentParent, CalendarTableCellInfo cellInfo)
    {
        // The fill is painted even when the day is hidden, so a hidden day still shows as an empty
        // cell.
        CalendarTableCellRendererDefault.paintCellFill(g, calendarComponentParent, cellInfo);

        // booleanValue() throws NullPointerException when the property is unset.
        if(calendarComponentParent.getBooleanCalendarProperty(CalendarComponent.SHOW_EXTRA_MONTH_DAYS).booleanValue())
        {
            g.setColor(calendarComponentParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_TEXT_COLOR));
            g.setFont(calendarComponentParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.EXTRA_MONTH_CELL_FONT));
            GUIUtilities.drawCenteredString(g, cellInfo.getWidth(), cellInfo.getHeight(), cellInfo.getValue().toString());
        }
    }
}
