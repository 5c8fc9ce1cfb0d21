package com.syvefen.component.calendar.renderers.headercellrenderers;

import com.syvefen.component.calendar.CalendarComponent;
import com.syvefen.component.calendar.data.CalendarHeaderCellInfo;
import com.syvefen.component.calendar.skins.CalendarSkin;
import com.syvefen.component.calendar.util.GUIUtilities;

import java.awt.Graphics;

/**
 * Paints a weekday header cell in the skin's header colors and font.
 */
public class CalendarHeaderCellRendererDefault implements CalendarHeaderCellRenderer
{
    public void paint(Graphics g, CalendarComponent calendarParent, CalendarHeaderCellInfo headerInfo)
    {
        // The fill is skipped when a background renderer exists so that background shows behind
        // the weekday name.
        if (!calendarParent.getCalendarRendererProvider().hasBackgroundRenderer(calendarParent))
        {
            g.setColor(calendarParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.HEADER_CELL_FILL_COLOR));
            g.fillRect(0, 0, headerInfo.getWidth(), headerInfo.getHeight());
        }

        // The text is drawn in every case and after any fill, so the fill never covers it.
        g.setColor(calendarParent.getCalendarSkin().getColorSkinProperty(CalendarSkin.HEADER_CELL_TEXT_COLOR));
        g.setFont(calendarParent.getCalendarSkin().getFontSkinProperty(CalendarSkin.HEADER_CELL_FONT));
        // getValue() must not be null, or toString() throws NullPointerException.
        GUIUtilities.drawCenteredString(g, headerInfo.getWidth(), headerInfo.getHeight(), headerInfo.getValue().toString());
    }
}
